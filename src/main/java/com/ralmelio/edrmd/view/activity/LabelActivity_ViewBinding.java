/*
 * Wires a LabelActivity to its layout: each field is filled with the view of the matching id, and
 * the back image and the right-hand header text both forward clicks to onViewClicked. The
 * one-argument constructor looks views up through the window's decor view, so it must run after
 * the activity's content view is set. unbind then releases the fields and listeners and may be
 * called only once.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.CustomListView;

public class LabelActivity_ViewBinding implements Unbinder {
    private LabelActivity target;

    /**
     * The two clickable views are kept here only so unbind can detach their listeners after the
     * target fields are cleared.
     */
    private View view2131296649;
    private View view2131297280;

    public LabelActivity_ViewBinding(LabelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LabelActivity_ViewBinding(final LabelActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method from this
        // string when the id is absent from source, so a layout missing any of these views fails
        // here instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
        view2131296649 = view;
        // DebouncingOnClickListener drops clicks that arrive before the re-enable step posted by
        // the previous click has run, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_content, "field 'headNext' and method 'onViewClicked'");
        target.headNext = Utils.castView(view, R.id.right_content, "field 'headNext'", TextView.class);
        view2131297280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.headSerachEdit = Utils.findRequiredViewAsType(source, R.id.head_serach_edit, "field 'headSerachEdit'", EditText.class);
        target.headDelete = Utils.findRequiredViewAsType(source, R.id.head_delete, "field 'headDelete'", ImageView.class);
        target.labelScroll = Utils.findRequiredViewAsType(source, R.id.label_scroll, "field 'labelScroll'", RecyclerView.class);
        target.labelList = Utils.findRequiredViewAsType(source, R.id.label_list, "field 'labelList'", CustomListView.class);
        target.labelLi = Utils.findRequiredViewAsType(source, R.id.label_li, "field 'labelLi'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LabelActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBack = null;
        target.headTitle = null;
        target.headNext = null;
        target.headSerachEdit = null;
        target.headDelete = null;
        target.labelScroll = null;
        target.labelList = null;
        target.labelLi = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131297280.setOnClickListener(null);
        view2131297280 = null;
    }
}
