/*
 * Binds OrderDetailsActivity's eight text views and its back button. The constructor looks up each
 * view under a root and assigns it to the activity's field, and unbind clears them again. The back
 * button's view is kept in a field so that unbind can remove its click listener.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    private View view2131296649;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The decor view is the root, so setContentView must come before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if any id is absent or is not a TextView; the quoted text names the field in that
        // error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.order_number_tv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'order_number_tv'", TextView.class);
        target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
        target.source_tv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'source_tv'", TextView.class);
        target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296649 = view;
        // Clicks go through a debouncing listener and reach the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Calling unbind twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.money = null;
        target.time_tv = null;
        target.order_number_tv = null;
        target.pay_type_tv = null;
        target.status_tv = null;
        target.source_tv = null;
        target.head_title = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
