/*
 * Fills SelectBountyActivity's five view fields from a source view. Each lookup must find the id
 * with the stated type, and unbind sets the fields back to null. No click listeners are attached
 * here; the activity attaches its own in init.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.CustomGridView;

public class SelectBountyActivity_ViewBinding implements Unbinder {
    private SelectBountyActivity target;

    public SelectBountyActivity_ViewBinding(SelectBountyActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SelectBountyActivity_ViewBinding(SelectBountyActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, and the quoted field name
        // appears in that error.
        target.selectMoney = Utils.findRequiredViewAsType(source, R.id.select_money, "field 'selectMoney'", TextView.class);
        target.selectCustomGridView = Utils.findRequiredViewAsType(source, R.id.select_bounty, "field 'selectCustomGridView'", CustomGridView.class);
        target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.headNext = Utils.findRequiredViewAsType(source, R.id.head_next, "field 'headNext'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectBountyActivity target = this.target;
        // A null target marks a cleared binding, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectMoney = null;
        target.selectCustomGridView = null;
        target.headBack = null;
        target.headTitle = null;
        target.headNext = null;
    }
}
