/*
 * Connects a TestResultActivity to its layout: the title and four result text views are found by
 * id and written into the activity's fields, and the quit, back, restart and see-errors views each
 * get a debounced click listener. All four listeners call the same onViewClicked, which tells them
 * apart by view id. unbind clears the fields and removes the four listeners exactly once; calling
 * it again throws IllegalStateException.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class TestResultActivity_ViewBinding implements Unbinder {
    private TestResultActivity target;

    /**
     * These four fields keep the clickable views so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View view2131296649;
    private View view2131296332;
    private View view2131297269;
    private View view2131297361;

    public TestResultActivity_ViewBinding(TestResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view; its value is copied into the matching field
        // before the next lookup overwrites it.
        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.correct_number = Utils.findRequiredViewAsType(source, R.id.correct_number, "field 'correct_number'", TextView.class);
        target.correct_tv = Utils.findRequiredViewAsType(source, R.id.correct_tv, "field 'correct_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.error_tv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'error_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quit, "method 'onViewClicked'");
        view2131296649 = view;
        // Each listener passes the clicked view through, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_bt, "method 'onViewClicked'");
        view2131296332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.restart_bt, "method 'onViewClicked'");
        view2131297269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.see_error_tv, "method 'onViewClicked'");
        view2131297361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything else is what makes a second unbind fail at the
        // check above rather than touch cleared fields.
        this.target = null;

        target.headTitle = null;
        target.correct_number = null;
        target.correct_tv = null;
        target.time_tv = null;
        target.error_tv = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbinding.
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131296332.setOnClickListener(null);
        view2131296332 = null;
        view2131297269.setOnClickListener(null);
        view2131297269 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
    }
}
