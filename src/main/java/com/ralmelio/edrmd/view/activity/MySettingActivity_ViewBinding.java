/*
 * Binds MySettingActivity's views and click handling. It finds each required view by id under a
 * root, casts it to its field type and stores it in the target. Ten views get a debouncing click
 * listener that forwards the clicked view to onViewClicked. Those views are also kept in fields of
 * their own, so unbind can remove the listeners. Unbind nulls the fourteen target fields and the
 * ten listeners, and works only once: a second call throws IllegalStateException.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private MySettingActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners. setting_update and
   * binding_layout have no target field, so these fields are the only references to them.
   */
  private View headImgbackClick;
  private View settingInfoClick;
  private View settingSafeClick;
  private View settingPrivacyClick;
  private View settingNotificationClick;
  private View settingClearcacheClick;
  private View settingScoreClick;
  private View myLogoutClick;
  private View settingUpdateClick;
  private View bindingLayoutClick;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or wrong view type throws, and the description string
   * names the field or method for that error message.
   */
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is followed by castView, rather than the single typed lookup, because the
    // untyped View is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.head_imgback, "field 'head_imgback' and method 'onViewClicked'");
    target.head_imgback = Utils.castView(view, R.id.head_imgback, "field 'head_imgback'", ImageView.class);
    headImgbackClick = view;
    // ButterKnife's debouncing listener drops repeated clicks arriving in quick succession, then
    // passes the clicked view itself so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_info, "field 'settingInfo' and method 'onViewClicked'");
    target.settingInfo = Utils.castView(view, R.id.setting_info, "field 'settingInfo'", LinearLayout.class);
    settingInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_safe, "field 'settingSafe' and method 'onViewClicked'");
    target.settingSafe = Utils.castView(view, R.id.setting_safe, "field 'settingSafe'", LinearLayout.class);
    settingSafeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy, "field 'settingPrivacy' and method 'onViewClicked'");
    target.settingPrivacy = Utils.castView(view, R.id.setting_privacy, "field 'settingPrivacy'", LinearLayout.class);
    settingPrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_notification, "field 'settingNotification' and method 'onViewClicked'");
    target.settingNotification = Utils.castView(view, R.id.setting_notification, "field 'settingNotification'", LinearLayout.class);
    settingNotificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clearcache, "field 'settingClearcache' and method 'onViewClicked'");
    target.settingClearcache = Utils.castView(view, R.id.setting_clearcache, "field 'settingClearcache'", LinearLayout.class);
    settingClearcacheClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_score, "field 'settingScore' and method 'onViewClicked'");
    target.settingScore = Utils.castView(view, R.id.setting_score, "field 'settingScore'", LinearLayout.class);
    settingScoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // settingClearsize has no click handling, so the typed lookup is used directly and no view is
    // kept for unbind.
    target.settingClearsize = Utils.findRequiredViewAsType(source, R.id.setting_clearsize, "field 'settingClearsize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_logout, "field 'myLogout' and method 'onViewClicked'");
    target.myLogout = Utils.castView(view, R.id.my_logout, "field 'myLogout'", LinearLayout.class);
    myLogoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.app_version = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
    target.new_version = Utils.findRequiredViewAsType(source, R.id.new_version, "field 'new_version'", TextView.class);
    target.binding_qq = Utils.findRequiredViewAsType(source, R.id.binding_qq, "field 'binding_qq'", ImageView.class);
    target.binding_weixin = Utils.findRequiredViewAsType(source, R.id.binding_weixin, "field 'binding_weixin'", ImageView.class);
    target.binding_weibo = Utils.findRequiredViewAsType(source, R.id.binding_weibo, "field 'binding_weibo'", ImageView.class);
    // This view has no field in the activity and is looked up only to receive the click listener;
    // bindingLayout below is handled the same way.
    view = Utils.findRequiredView(source, R.id.setting_update, "method 'onViewClicked'");
    settingUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_layout, "method 'onViewClicked'");
    bindingLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind fails the
    // null check instead of running again.
    MySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all fourteen fields means the activity's view references are null after unbind, as
    // they were before binding.
    target.head_imgback = null;
    target.settingInfo = null;
    target.settingSafe = null;
    target.settingPrivacy = null;
    target.settingNotification = null;
    target.settingClearcache = null;
    target.settingScore = null;
    target.settingClearsize = null;
    target.myLogout = null;
    target.app_version = null;
    target.new_version = null;
    target.binding_qq = null;
    target.binding_weixin = null;
    target.binding_weibo = null;

    // Removing each listener drops the views' references to the anonymous listeners and, through
    // them, to the activity.
    headImgbackClick.setOnClickListener(null);
    headImgbackClick = null;
    settingInfoClick.setOnClickListener(null);
    settingInfoClick = null;
    settingSafeClick.setOnClickListener(null);
    settingSafeClick = null;
    settingPrivacyClick.setOnClickListener(null);
    settingPrivacyClick = null;
    settingNotificationClick.setOnClickListener(null);
    settingNotificationClick = null;
    settingClearcacheClick.setOnClickListener(null);
    settingClearcacheClick = null;
    settingScoreClick.setOnClickListener(null);
    settingScoreClick = null;
    myLogoutClick.setOnClickListener(null);
    myLogoutClick = null;
    settingUpdateClick.setOnClickListener(null);
    settingUpdateClick = null;
    bindingLayoutClick.setOnClickListener(null);
    bindingLayoutClick = null;
  }
}
