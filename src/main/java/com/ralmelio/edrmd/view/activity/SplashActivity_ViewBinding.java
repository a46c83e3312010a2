/*
 * Binds SplashActivity's pager and start layout from a source view. The start layout serves as the
 * splashLayout field and as the view whose debounced clicks go to onClickBtn. unbind nulls both
 * fields, removes that listener, and throws if it is called twice.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View view2131297440;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // The decor view is the lookup root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.splashVp = Utils.findRequiredViewAsType(source, R.id.splash_vp, "field 'splashVp'", ViewPager.class);
        // One lookup covers both the field and the click method, so the view is cast to
        // LinearLayout for the field and kept as a plain View for the listener.
        view = Utils.findRequiredView(source, R.id.splash_layout, "field 'splashLayout' and method 'onClickBtn'");
        target.splashLayout = Utils.castView(view, R.id.splash_layout, "field 'splashLayout'", LinearLayout.class);
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtn(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splashVp = null;
        target.splashLayout = null;

        // Detaching the listener drops its captured reference to the activity.
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
    }
}
