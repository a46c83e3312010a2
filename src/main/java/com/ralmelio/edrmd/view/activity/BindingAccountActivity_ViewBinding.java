/*
 * Connects BindingAccountActivity's view fields to views found under a root view and sends clicks
 * from six views to onViewClicked through debouncing listeners. The constructor looks up each view
 * by id, casts it when the field has a specific type, and keeps every clickable view in a field so
 * unbind can detach its listener later. unbind clears the activity fields and listeners, and it
 * can run only once.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindingAccountActivity_ViewBinding implements Unbinder {
  private BindingAccountActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can remove its click listener.
   */
  private View view7f090482;

  private View view7f09059a;

  private View view7f0903cb;

  private View view7f090550;

  private View view7f090189;

  private View view7f09054f;

  public BindingAccountActivity_ViewBinding(BindingAccountActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; init
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BindingAccountActivity_ViewBinding(final BindingAccountActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the layout lacks the id, instead of leaving the
    // field null.
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // The switch is looked up once and used twice: it is cast into its typed field and also given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.sina_switch_bt, "field 'sina_switch_bt' and method 'onViewClicked'");
    target.sina_switch_bt = Utils.castView(view, R.id.sina_switch_bt, "field 'sina_switch_bt'", SwitchButton.class);
    view7f090482 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_switch_bt, "field 'weixin_switch_bt' and method 'onViewClicked'");
    target.weixin_switch_bt = Utils.castView(view, R.id.weixin_switch_bt, "field 'weixin_switch_bt'", SwitchButton.class);
    view7f09059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_switch_bt, "field 'qq_switch_bt' and method 'onViewClicked'");
    target.qq_switch_bt = Utils.castView(view, R.id.qq_switch_bt, "field 'qq_switch_bt'", SwitchButton.class);
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // The update phone, back and update password views get click listeners only; the activity has
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.update_phone_bt, "method 'onViewClicked'");
    view7f090550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    view7f090189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_password, "method 'onViewClicked'");
    view7f09054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingAccountActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_tv = null;
    target.mRefresh = null;
    target.sina_switch_bt = null;
    target.weixin_switch_bt = null;
    target.qq_switch_bt = null;
    target.head_title = null;

    // Removing the listeners keeps the views from holding a reference to the activity through the
    // click callbacks.
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f09059a.setOnClickListener(null);
    view7f09059a = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f090550.setOnClickListener(null);
    view7f090550 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
  }
}
