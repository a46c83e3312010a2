/*
 * Links an OrderListViewHolder to its layout. The constructor assigns the four text views and puts
 * a debounced listener on the row container that calls onClickbt. unbind clears those fields and
 * removes the listener, and may be called only once.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class OrderListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private OrderListViewHolder target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View itemLayout;

  public OrderListViewHolder_ViewBinding(final OrderListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the view is absent or not a TextView, and the quoted text
    // names the field in the error.
    target.order_content = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'order_content'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.unit_tv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unit_tv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.item_layout, "method 'onClickbt'");
    itemLayout = view;
    // onClickbt takes no arguments, so the clicked view p0 is not passed on. Quick repeated taps
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListViewHolder target = this.target;
    // A repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_content = null;
    target.order_money = null;
    target.order_status = null;
    target.unit_tv = null;

    itemLayout.setOnClickListener(null);
    itemLayout = null;
  }
}
