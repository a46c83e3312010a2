/*
 * Connects MyFollowRecommendFragment to its layout: the constructor finds follow_recycler under
 * the given root view and stores it in the fragment's followRecycler field, and unbind clears that
 * field.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MyFollowRecommendFragment_ViewBinding implements Unbinder {
  private MyFollowRecommendFragment target;

  public MyFollowRecommendFragment_ViewBinding(MyFollowRecommendFragment target, View source) {
    this.target = target;

    target.followRecycler = Utils.findRequiredViewAsType(source, R.id.follow_recycler, "field 'followRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFollowRecommendFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followRecycler = null;
  }
}
