/*
 * Wires PersonalInfoActivity's list, back button and title views from a layout into the activity's
 * fields, and routes back-button clicks to its onClick method. The constructor does every lookup
 * at once and fails if any id is missing. unbind reverses this by nulling the fields and detaching
 * the click listener, and it may run only once.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    private PersonalInfoActivity target;

    private View view;

    /**
     * The window's decor view is the lookup root, so the activity's content view must already be
     * set.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        target.personalList = Utils.findRequiredViewAsType(source, R.id.personal_list, "field 'personalList'", ListView.class);
        // This reference is kept in a field so unbind can detach the listener attached to it.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onClick'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personalList = null;
        target.headBack = null;
        target.headTitle = null;

        view.setOnClickListener(null);
        view = null;
    }
}
