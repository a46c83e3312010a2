/*
 * Assigns RecentUpdateActivity's view fields from a source view and sends clicks on right_content
 * and head_imgback to the activity's onClick through debouncing listeners. unbind undoes this. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set, which init does just before ButterKnife.bind.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private RecentUpdateActivity target;

  /**
   * Holds the right_content view so unbind can remove its click listener.
   */
  private View view2131297280;

  /**
   * Holds the head_imgback view, which has no field on the activity, only a listener to remove
   * later.
   */
  private View view2131296649;

  @UiThread
  public RecentUpdateActivity_ViewBinding(RecentUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentUpdateActivity_ViewBinding(final RecentUpdateActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if the layout lacks the id or the view is not of
    // the requested type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.nete_recycler = Utils.findRequiredViewAsType(source, R.id.nete_recycler, "field 'nete_recycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // Looked up once, then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.right_content, "field 'right_content' and method 'onClick'");
    target.right_content = Utils.castView(view, R.id.right_content, "field 'right_content'", TextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found only to attach the listener; nothing on the activity stores this view.
    view = Utils.findRequiredView(source, R.id.head_imgback, "method 'onClick'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentUpdateActivity target = this.target;
    // A second unbind call fails here instead of clearing already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.nete_recycler = null;
    target.head_title = null;
    target.right_content = null;

    // Removing the listeners drops the anonymous listeners that still reference the activity.
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
