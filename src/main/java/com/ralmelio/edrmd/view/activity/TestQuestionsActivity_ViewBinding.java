/*
 * Connects a TestQuestionsActivity to its layout: the pager and title views found by id go into
 * the activity's fields, and the quit view gets a debounced click listener forwarding to
 * onViewClicked, which opens the quit dialog. unbind reverses this exactly once; a second call
 * throws IllegalStateException.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.ControlViewpger;

public class TestQuestionsActivity_ViewBinding implements Unbinder {
    private TestQuestionsActivity target;

    private View view2131296649;

    public TestQuestionsActivity_ViewBinding(TestQuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestQuestionsActivity_ViewBinding(final TestQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // The pager is looked up as ControlViewpger, not a plain ViewPager, because the activity
        // calls setCallback and setIntercept on it.
        target.vpTestMid = Utils.findRequiredViewAsType(source, R.id.vp_test_mid, "field 'vpTestMid'", ControlViewpger.class);
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quit, "method 'onViewClicked'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestQuestionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.vpTestMid = null;
        target.head_title = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
