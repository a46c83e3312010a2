/*
 * Connects MapListActivity's annotated fields to views found by id under a root view, and sends
 * back-button clicks to OnCLickBt. unbind undoes both steps. The single-argument constructor uses
 * the activity window's decor view as the root.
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

public class MapListActivity_ViewBinding implements Unbinder {
    private MapListActivity target;

    /**
     * Keeps the back button so unbind can detach the listener it was given.
     */
    private View view2131296649;

    @UiThread
    public MapListActivity_ViewBinding(MapListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapListActivity_ViewBinding(final MapListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has a different type.
        // The error text names the field.
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.map_list_recycler = Utils.findRequiredViewAsType(source, R.id.map_list_recycler, "field 'map_list_recycler'", RecyclerView.class);
        target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnCLickBt'");
        view2131296649 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so fast taps call OnCLickBt only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLickBt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MapListActivity target = this.target;
        // The target is cleared first, so a second unbind fails with this exception instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_title = null;
        target.mRefresh = null;
        target.map_list_recycler = null;
        target.line_view = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
