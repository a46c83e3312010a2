/*
 * Connects MapTypeActivity's title, tab strip and pager fields to views found by id under a root
 * view, and sends back-button clicks to OnCLickBt. unbind clears the fields and removes that
 * listener. The single-argument constructor uses the activity window's decor view as the root.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MapTypeActivity_ViewBinding implements Unbinder {
    private MapTypeActivity target;

    /**
     * Keeps the back button so unbind can remove its click listener.
     */
    private View view2131296649;

    @UiThread
    public MapTypeActivity_ViewBinding(MapTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapTypeActivity_ViewBinding(final MapTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name when the id is missing or the view has
        // another type.
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        target.video_tab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'video_tab'", TabLayout.class);
        target.video_vp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'video_vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnCLickBt'");
        view2131296649 = view;
        // Repeat clicks arriving in quick succession are ignored, so OnCLickBt runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnCLickBt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MapTypeActivity target = this.target;
        // The target is cleared first, so calling unbind twice throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_title = null;
        target.video_tab = null;
        target.video_vp = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
