/*
 * Binds MyFragment to its inflated layout. The constructor stores twelve views in the fragment's
 * fields and gives thirteen clickable views a debouncing listener that forwards to onViewClicked,
 * keeping each clicked view in a field of its own. unbind reverses both steps, nulling the
 * fragment's fields and removing every listener, and may be called only once.
 */
package com.ralmelio.edrmd.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind sets it to null, which is how a repeated unbind is detected and
   * rejected.
   */
  private MyFragment target;

  /**
   * Each view field like this one keeps a clicked view so unbind can remove its listener; views
   * bound only as fragment fields get no listener and need no such field.
   */
  private View view2131297013;

  private View view2131297011;

  private View view2131296997;

  private View view2131296988;

  private View view2131297001;

  private View view2131296496;

  private View view2131297681;

  private View view2131296950;

  private View view2131297472;

  private View view2131296271;

  private View view2131297658;

  private View view2131297622;

  private View view2131297236;

  /**
   * source is the root of the fragment's layout. Each lookup throws if the id is missing or the
   * view has the wrong type, and the quoted text names the field or method in that error.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, both to attach the listener and to fill its view field.
    View view;
    target.myHeadimg = Utils.findRequiredViewAsType(source, R.id.my_headimg, "field 'myHeadimg'", ImageView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.vip_img = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vip_img'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
    target.message_number = Utils.findRequiredViewAsType(source, R.id.message_number, "field 'message_number'", TextView.class);
    target.coupons_number = Utils.findRequiredViewAsType(source, R.id.coupons_number, "field 'coupons_number'", TextView.class);
    target.vip_log = Utils.findRequiredViewAsType(source, R.id.vip_log, "field 'vip_log'", ImageView.class);
    target.open_vip_bt = Utils.findRequiredViewAsType(source, R.id.open_vip_bt, "field 'open_vip_bt'", TextView.class);
    // my_vip is both a field and a click target, so it is looked up once as a plain View, cast to
    // FrameLayout for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.my_vip, "field 'my_vip' and method 'onViewClicked'");
    target.my_vip = Utils.castView(view, R.id.my_vip, "field 'my_vip'", FrameLayout.class);
    view2131297013 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished on the main thread, so a quick double tap opens one activity instead of two.
    // All thirteen listeners forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.see_user_info_img = Utils.findRequiredViewAsType(source, R.id.see_user_info_img, "field 'see_user_info_img'", ImageView.class);
    target.perfect_user_info_tv = Utils.findRequiredViewAsType(source, R.id.perfect_user_info_tv, "field 'perfect_user_info_tv'", TextView.class);
    // From here on the views are click targets only, with no fragment field; only the listener and
    // the view field are set.
    view = Utils.findRequiredView(source, R.id.my_setting, "method 'onViewClicked'");
    view2131297011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follow, "method 'onViewClicked'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bounty, "method 'onViewClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_learningneeds, "method 'onViewClicked'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onViewClicked'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_layout, "method 'onViewClicked'");
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestions_layout, "method 'onViewClicked'");
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_layout, "method 'onViewClicked'");
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vip_info and user_info are wired last, but the wiring order has no effect because every
    // listener only forwards the view.
    view = Utils.findRequiredView(source, R.id.vip_info, "method 'onViewClicked'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onViewClicked'");
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_study, "method 'onViewClicked'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The listeners capture the fragment, so removing them, together with nulling its fields, lets
   * the fragment and the view tree be released separately.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until the next binding, so fragment code
    // that reaches them later gets a NullPointerException.
    target.myHeadimg = null;
    target.myName = null;
    target.vip_img = null;
    target.mRefresh = null;
    target.vip_time = null;
    target.message_number = null;
    target.coupons_number = null;
    target.vip_log = null;
    target.open_vip_bt = null;
    target.my_vip = null;
    target.see_user_info_img = null;
    target.perfect_user_info_tv = null;

    // The listener is removed before the field is cleared, since the field is the only reference
    // kept to that view.
    view2131297013.setOnClickListener(null);
    view2131297013 = null;
    view2131297011.setOnClickListener(null);
    view2131297011 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
  }
}
