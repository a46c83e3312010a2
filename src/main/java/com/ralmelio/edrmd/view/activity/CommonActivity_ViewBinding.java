/*
 * Connects CommonActivity's title, back image, back text, share icon and WebView by id. Each of
 * the two back controls gets its own debounced listener, and both pass the clicked view to
 * onViewClicked, which switches on its id. unbind nulls the five fields and removes both
 * listeners, and calling it a second time throws.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class CommonActivity_ViewBinding implements Unbinder {
    private CommonActivity target;

    /**
     * Back image, kept so unbind can remove its listener.
     */
    private View view2131296649;

    /**
     * Back text, kept for the same reason.
     */
    private View view2131296644;

    public CommonActivity_ViewBinding(CommonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonActivity_ViewBinding(final CommonActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_imgback, "field 'headImgback' and method 'onViewClicked'");
        // headImgback must be an ImageView and headBack a TextView to match the activity's fields;
        // castView fails on any other type.
        target.headImgback = Utils.castView(view, R.id.head_imgback, "field 'headImgback'", ImageView.class);
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on so the shared handler can tell the two back controls
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", TextView.class);
        view2131296644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headShare = Utils.findRequiredViewAsType(source, R.id.head_share, "field 'headShare'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        CommonActivity target = this.target;
        // A binding can be cleared only once; later calls throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.headImgback = null;
        target.headBack = null;
        target.headShare = null;
        target.webView = null;

        // Both listeners are removed so neither back view keeps a reference to the activity.
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131296644.setOnClickListener(null);
        view2131296644 = null;
    }
}
