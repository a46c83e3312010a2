/*
 * Binds SearchCaseFragment's three widget fields to views under a given root and clears them on
 * unbind. Each id is required, so a layout missing one fails in the constructor. unbind nulls the
 * target first and throws if called a second time.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCaseFragment_ViewBinding implements Unbinder {
  private SearchCaseFragment target;

  public SearchCaseFragment_ViewBinding(SearchCaseFragment target, View source) {
    this.target = target;

    target.mrecycler = Utils.findRequiredViewAsType(source, R.id.mrecycler, "field 'mrecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.no_content = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'no_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecycler = null;
    target.mRefresh = null;
    target.no_content = null;
  }
}
