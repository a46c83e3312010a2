/*
 * Binds MapListFragment's recycler and refresh layout fields from the given root view and clears
 * them on unbind. A second call to unbind throws IllegalStateException.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MapListFragment_ViewBinding implements Unbinder {
  private MapListFragment target;

  public MapListFragment_ViewBinding(MapListFragment target, View source) {
    this.target = target;

    // Both ids must be present in the layout with the listed types, or the lookup fails.
    target.mrecycler = Utils.findRequiredViewAsType(source, R.id.mrecycler, "field 'mrecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MapListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecycler = null;
    target.mRefresh = null;
  }
}
