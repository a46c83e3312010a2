/*
 * Wires MyVIPActivity's view fields and click handling to a layout. The constructor finds each
 * view by id under the given root, casts it to the field's type and assigns it into the activity,
 * and gives five views a listener that forwards to btonClick. unbind undoes all of this.
 * Construction has to follow setContentView, because lookups only find views that are already
 * inflated.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MyVIPActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private MyVIPActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewOpenVip;

  private View viewHeadImgback;

  private View viewCouponsLayout;

  private View viewVipAgreement;

  private View viewVipPrivacy;

  public MyVIPActivity_ViewBinding(MyVIPActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyVIPActivity_ViewBinding(final MyVIPActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, instead of leaving the field null.
    target.vip_name_tv = Utils.findRequiredViewAsType(source, R.id.vip_name_tv, "field 'vip_name_tv'", TextView.class);
    target.vip_status = Utils.findRequiredViewAsType(source, R.id.vip_status, "field 'vip_status'", TextView.class);
    // open_vip is both a field and a click source, so it is found once, cast, and then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'open_vip' and method 'btonClick'");
    target.open_vip = Utils.castView(view, R.id.open_vip, "field 'open_vip'", Button.class);
    viewOpenVip = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not call btonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btonClick(v);
      }
    });
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.head_li = Utils.findRequiredViewAsType(source, R.id.head_li, "field 'head_li'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_imgback, "field 'head_imgback' and method 'btonClick'");
    target.head_imgback = Utils.castView(view, R.id.head_imgback, "field 'head_imgback'", ImageView.class);
    viewHeadImgback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btonClick(v);
      }
    });
    // The user_img field is bound to the view with id user_header_img.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_header_img, "field 'user_img'", ImageView.class);
    target.vip_layout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vip_layout'", RelativeLayout.class);
    target.vip_type = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vip_type'", TextView.class);
    target.vip_logo_img = Utils.findRequiredViewAsType(source, R.id.vip_logo_img, "field 'vip_logo_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coupons_layout, "field 'coupons_layout' and method 'btonClick'");
    target.coupons_layout = Utils.castView(view, R.id.coupons_layout, "field 'coupons_layout'", RelativeLayout.class);
    viewCouponsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btonClick(v);
      }
    });
    target.zfb_pay = Utils.findRequiredViewAsType(source, R.id.zfb_pay, "field 'zfb_pay'", RadioButton.class);
    target.wx_pay = Utils.findRequiredViewAsType(source, R.id.wx_pay, "field 'wx_pay'", RadioButton.class);
    target.coupon_tv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'coupon_tv'", TextView.class);
    target.vip_price_recycler = Utils.findRequiredViewAsType(source, R.id.vip_price_recycler, "field 'vip_price_recycler'", RecyclerView.class);
    target.question_recycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'question_recycler'", RecyclerView.class);
    // vip_agreement and vip_privacy have no fields; only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.vip_agreement, "method 'btonClick'");
    viewVipAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_privacy, "method 'btonClick'");
    viewVipPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field set to null first, so calling unbind again throws instead
    // of clearing twice.
    MyVIPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields and listeners to null releases the views and the activity from each
    // other after unbind.
    target.vip_name_tv = null;
    target.vip_status = null;
    target.open_vip = null;
    target.head_title = null;
    target.head_li = null;
    target.head_imgback = null;
    target.user_img = null;
    target.vip_layout = null;
    target.vip_type = null;
    target.vip_logo_img = null;
    target.coupons_layout = null;
    target.zfb_pay = null;
    target.wx_pay = null;
    target.coupon_tv = null;
    target.vip_price_recycler = null;
    target.question_recycler = null;

    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewHeadImgback.setOnClickListener(null);
    viewHeadImgback = null;
    viewCouponsLayout.setOnClickListener(null);
    viewCouponsLayout = null;
    viewVipAgreement.setOnClickListener(null);
    viewVipAgreement = null;
    viewVipPrivacy.setOnClickListener(null);
    viewVipPrivacy = null;
  }
}
