/*
 * Connects a CollectionTestActivity to its views. The constructor finds the pager and the title
 * text by id and stores them in the activity's fields. It then puts a debounced click listener on
 * the back image, and that listener passes the clicked view to onViewClicked. unbind undoes all of
 * this exactly once: it nulls the fields and removes the listener, and a second call throws.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class CollectionTestActivity_ViewBinding implements Unbinder {
    private CollectionTestActivity target;

    /**
     * Keeps the back image so unbind can remove its listener later, because no activity field
     * holds this view.
     */
    private View view2131296649;

    public CollectionTestActivity_ViewBinding(CollectionTestActivity target) {
        // Binds against the window's decor view, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionTestActivity_ViewBinding(final CollectionTestActivity target, View source) {
        this.target = target;

        View view;
        target.vpTestMid = Utils.findRequiredViewAsType(source, R.id.vp_test_mid, "field 'vpTestMid'", ViewPager.class);
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_imgback, "method 'onViewClicked'");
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
        CollectionTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any repeat call hits the check above instead of touching the
        // activity again.
        this.target = null;

        target.vpTestMid = null;
        target.head_title = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
