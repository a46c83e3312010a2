/*
 * Connects a CommentActivity to its list, refresh layout and header views by id. The back image is
 * both stored in headBack and given a debounced listener that calls the activity's no-argument
 * onViewClicked. unbind nulls all seven fields and removes that listener. After that the binding
 * is spent, and calling unbind again throws.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * Holds the back view so unbind can remove the click listener attached here.
     */
    private View view2131296644;

    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerview'", RecyclerView.class);
        target.commentSmartrefresh = Utils.findRequiredViewAsType(source, R.id.comment_smartrefresh, "field 'commentSmartrefresh'", SmartRefreshLayout.class);
        // A single lookup serves both the headBack field and the click handler. castView then
        // requires that view to be an ImageView.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other screens, this handler takes no view argument, so this one
                // listener is the only click it can receive.
                target.onViewClicked();
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.headNext = Utils.findRequiredViewAsType(source, R.id.head_next, "field 'headNext'", TextView.class);
        target.headBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'headBg'", RelativeLayout.class);
        target.headShare = Utils.findRequiredViewAsType(source, R.id.head_share, "field 'headShare'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind throw rather than clear the
        // activity twice.
        this.target = null;

        target.commentRecyclerview = null;
        target.commentSmartrefresh = null;
        target.headBack = null;
        target.headTitle = null;
        target.headNext = null;
        target.headBg = null;
        target.headShare = null;

        // Removing the listener drops the anonymous class's hold on target, so the back view no
        // longer keeps the activity reachable.
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
    }
}
