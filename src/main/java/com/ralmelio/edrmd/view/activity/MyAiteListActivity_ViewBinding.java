/*
 * Binds MyAiteListActivity's back button, title, finish text and list to their views by id.
 * Back-button clicks go through a debouncing listener to onViewClicked. unbind clears the fields
 * and detaches that listener. The one-argument constructor looks views up in the window's decor
 * view, so the content view must already be set.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MyAiteListActivity_ViewBinding implements Unbinder {
  private MyAiteListActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296649;

  @UiThread
  public MyAiteListActivity_ViewBinding(MyAiteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAiteListActivity_ViewBinding(final MyAiteListActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once, then cast, and that
    // same view receives the listener.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headNext = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'headNext'", TextView.class);
    target.myaiteList = Utils.findRequiredViewAsType(source, R.id.myaite_list, "field 'myaiteList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAiteListActivity target = this.target;
    // Calling unbind again throws here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headNext = null;
    target.myaiteList = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
