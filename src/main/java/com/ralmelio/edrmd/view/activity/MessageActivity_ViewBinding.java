/*
 * Connects MessageActivity's title, list and refresh-layout fields to views found by id under a
 * root view, and sends back-button clicks to onCLick. unbind clears these links. The
 * single-argument constructor uses the activity window's decor view as the root.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * Keeps the back button so unbind can detach its listener.
     */
    private View view2131296649;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name when the id is missing or the view has
        // the wrong type.
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        target.message_recycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'message_recycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onCLick'");
        view2131296649 = view;
        // Quick repeat clicks are ignored. The clicked view p0 is dropped because onCLick takes no
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick();
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_title = null;
        target.message_recycler = null;
        target.mRefresh = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
