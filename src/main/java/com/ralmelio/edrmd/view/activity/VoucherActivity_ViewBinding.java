/*
 * Binds VoucherActivity's title, input field, back image and redeem button. Clicks on the back
 * image and the button go into onClick, which switches on the view id. The two clickable views are
 * also kept here so unbind can remove their listeners after clearing the activity's fields, and
 * unbind throws if called again.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  private View headImgbackView;

  private View voucherBtView;

  public VoucherActivity_ViewBinding(VoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;

    View view;
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.voucher_et = Utils.findRequiredViewAsType(source, R.id.voucher_et, "field 'voucher_et'", EditText.class);
    // Both clickable views are fields as well, so each is found untyped, cast for the field and
    // kept for its listener; a missing id or a wrong type throws during binding.
    view = Utils.findRequiredView(source, R.id.head_imgback, "field 'head_imgback' and method 'onClick'");
    target.head_imgback = Utils.castView(view, R.id.head_imgback, "field 'head_imgback'", ImageView.class);
    headImgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_bt, "field 'voucher_bt' and method 'onClick'");
    target.voucher_bt = Utils.castView(view, R.id.voucher_bt, "field 'voucher_bt'", Button.class);
    voucherBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_title = null;
    target.voucher_et = null;
    target.head_imgback = null;
    target.voucher_bt = null;

    headImgbackView.setOnClickListener(null);
    headImgbackView = null;
    voucherBtView.setOnClickListener(null);
    voucherBtView = null;
  }
}
