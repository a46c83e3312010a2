/*
 * Binds the nine view fields of a CouponHolder from an item's view tree as a ButterKnife Unbinder,
 * and clears them again. The constructor looks up each view by its resource id and casts it to the
 * field's widget type. unbind drops those references so the holder no longer keeps the views. No
 * listeners are attached, so unbind has nothing else to undo.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class CouponHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private CouponHolder target;

  public CouponHolder_ViewBinding(CouponHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type; the
    // quoted text names the field in that error.
    target.coupon_type = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'coupon_type'", TextView.class);
    target.coupon_aging = Utils.findRequiredViewAsType(source, R.id.coupon_aging, "field 'coupon_aging'", TextView.class);
    target.discount_coin = Utils.findRequiredViewAsType(source, R.id.discount_coin, "field 'discount_coin'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", TextView.class);
    target.see_detail = Utils.findRequiredViewAsType(source, R.id.see_detail, "field 'see_detail'", TextView.class);
    target.coupon_li = Utils.findRequiredViewAsType(source, R.id.coupon_li, "field 'coupon_li'", RelativeLayout.class);
    target.buy_bt = Utils.findRequiredViewAsType(source, R.id.buy_bt, "field 'buy_bt'", Button.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.coupon_slelte_img = Utils.findRequiredViewAsType(source, R.id.coupon_slelte_img, "field 'coupon_slelte_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponHolder target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_type = null;
    target.coupon_aging = null;
    target.discount_coin = null;
    target.scope = null;
    target.see_detail = null;
    target.coupon_li = null;
    target.buy_bt = null;
    target.top_layout = null;
    target.coupon_slelte_img = null;
  }
}
