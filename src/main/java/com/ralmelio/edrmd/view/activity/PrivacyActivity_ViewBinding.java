/*
 * Binds PrivacyActivity's two switches and its title into the activity's fields, and makes the
 * back button call onViewClicked, which closes the screen. All lookups happen in the constructor,
 * which fails on any missing id. unbind nulls the fields and removes the listener, and a second
 * call throws IllegalStateException.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    private View view;

    public PrivacyActivity_ViewBinding(PrivacyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
        this.target = target;

        target.privacyOpenlike = Utils.findRequiredViewAsType(source, R.id.privacy_openlike, "field 'privacyOpenlike'", SwitchButton.class);
        target.privacyOpencomment = Utils.findRequiredViewAsType(source, R.id.privacy_opencomment, "field 'privacyOpencomment'", SwitchButton.class);
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        // The back button has no field of its own, so this reference is kept only to let unbind
        // clear its click listener.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the check above instead of touching
        // the views again.
        this.target = null;

        target.privacyOpenlike = null;
        target.privacyOpencomment = null;
        target.head_title = null;

        view.setOnClickListener(null);
        view = null;
    }
}
