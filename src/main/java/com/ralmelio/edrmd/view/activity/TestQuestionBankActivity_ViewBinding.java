/*
 * Connects a TestQuestionBankActivity to its layout: the constructor looks up the pager and title
 * views by id, stores them in the activity's fields, and gives the quit view a debounced click
 * listener that forwards to the activity's onViewClicked. unbind undoes all of this once and
 * throws IllegalStateException on a repeat call.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class TestQuestionBankActivity_ViewBinding implements Unbinder {
    private TestQuestionBankActivity target;

    /**
     * Keeps the quit view so unbind can remove its listener.
     */
    private View view2131296649;

    public TestQuestionBankActivity_ViewBinding(TestQuestionBankActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public TestQuestionBankActivity_ViewBinding(final TestQuestionBankActivity target, View source) {
        this.target = target;

        View view;
        target.vpTestMid = Utils.findRequiredViewAsType(source, R.id.vp_test_mid, "field 'vpTestMid'", ViewPager.class);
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
        TestQuestionBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpTestMid = null;
        target.head_title = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
