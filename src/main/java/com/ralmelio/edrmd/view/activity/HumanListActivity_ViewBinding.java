/*
 * Fills HumanListActivity's recycler, title and divider fields from views under a root view, and
 * sends back clicks to onClickbt. The one-argument constructor uses the window decor view as the
 * root. unbind clears the fields and the back listener.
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

public class HumanListActivity_ViewBinding implements Unbinder {
  private HumanListActivity target;

  private View backView;

  @UiThread
  public HumanListActivity_ViewBinding(HumanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanListActivity_ViewBinding(final HumanListActivity target, View source) {
    this.target = target;

    View view;
    target.mrecycler = Utils.findRequiredViewAsType(source, R.id.mrecycler, "field 'mrecycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // line_view is kept as a plain View, so no cast is needed.
    target.line_view = Utils.findRequiredView(source, R.id.line_view, "field 'line_view'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickbt'");
    backView = view;
    // Debounced, so rapid repeat taps on back are dropped before onClickbt runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HumanListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecycler = null;
    target.head_title = null;
    target.line_view = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
