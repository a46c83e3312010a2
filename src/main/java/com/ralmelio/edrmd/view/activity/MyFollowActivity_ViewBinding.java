/*
 * Binds MyFollowActivity's tab layout and view pager by id, and sends back-button clicks through a
 * debouncing listener to onViewClicked. unbind nulls both fields, detaches the listener and throws
 * if called a second time. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296649;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    target.myfollowTab = Utils.findRequiredViewAsType(source, R.id.myfollow_tab, "field 'myfollowTab'", TabLayout.class);
    target.myfollowVp = Utils.findRequiredViewAsType(source, R.id.myfollow_vp, "field 'myfollowVp'", ViewPager.class);
    // The back button has no field in the activity, only a click handler, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfollowTab = null;
    target.myfollowVp = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
