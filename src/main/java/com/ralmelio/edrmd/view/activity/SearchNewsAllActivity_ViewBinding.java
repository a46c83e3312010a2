/*
 * Binds the refresh layout, list and title views of SearchNewsAllActivity to its fields and sends
 * clicks on bt to onClickbt, which closes the screen. Views are looked up under the decor view, or
 * under any root given to the second constructor. The bt view is kept in a field so that unbind
 * can remove its listener after clearing the fields.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchNewsAllActivity_ViewBinding implements Unbinder {
  private SearchNewsAllActivity target;

  private View view2131296649;

  public SearchNewsAllActivity_ViewBinding(SearchNewsAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchNewsAllActivity_ViewBinding(final SearchNewsAllActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the found view has another type. The layout must
    // therefore hold all four ids.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt, "method 'onClickbt'");
    view2131296649 = view;
    // The debouncing wrapper ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchNewsAllActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.head_title = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
