/*
 * Attaches a debounced click listener to the head_imgback view that calls
 * NetNormalActivity.onClickbt; no fields are assigned.
 */
package com.ralmelio.edrmd.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class NetNormalActivity_ViewBinding implements Unbinder {
  private NetNormalActivity target;

  private View viewHeadImgback;

  public NetNormalActivity_ViewBinding(NetNormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetNormalActivity_ViewBinding(final NetNormalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_imgback, "method 'onClickbt'");
    viewHeadImgback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbt();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; the listener is removed so the view
    // no longer calls into a finished activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewHeadImgback.setOnClickListener(null);
    viewHeadImgback = null;
  }
}
