/*
 * ButterKnife binder that finds the dialog's two buttons by id in a source view and writes them
 * into the dialog's package-visible fields, failing if either is missing or has another type.
 * unbind clears those fields and the target, and a second call throws.
 */
package com.ralmelio.edrmd.view.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class SweetRemindDialog_ViewBinding implements Unbinder {
    private SweetRemindDialog target;

    @UiThread
    public SweetRemindDialog_ViewBinding(SweetRemindDialog target) {
        // With no explicit source, it searches the dialog window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SweetRemindDialog_ViewBinding(SweetRemindDialog target, View source) {
        this.target = target;

        target.use_bt = Utils.findRequiredViewAsType(source, R.id.use_bt, "field 'use_bt'", Button.class);
        target.close_bt = Utils.findRequiredViewAsType(source, R.id.close_bt, "field 'close_bt'", Button.class);
    }

    @Override
    public void unbind() {
        SweetRemindDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.use_bt = null;
        target.close_bt = null;
    }
}
