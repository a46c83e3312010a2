/*
 * Binder that fills only question_recycler from a source view and requires it to exist as a
 * RecyclerView; the dialog finds its other views by hand in its constructor. unbind clears that
 * field and the target, and a second call throws.
 */
package com.ralmelio.edrmd.view.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class VIPPayDialog_ViewBinding implements Unbinder {
    private VIPPayDialog target;

    @UiThread
    public VIPPayDialog_ViewBinding(VIPPayDialog target) {
        // With no explicit source, it searches the window's decor view, which holds the content
        // set in the dialog's constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VIPPayDialog_ViewBinding(VIPPayDialog target, View source) {
        this.target = target;

        target.question_recycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'question_recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VIPPayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.question_recycler = null;
    }
}
