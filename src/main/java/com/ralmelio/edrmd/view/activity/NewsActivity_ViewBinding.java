/*
 * Connects NewsActivity's views to its layout. The constructor looks up the refresh layout,
 * recycler view and title by id, throwing if one is missing or of the wrong type. It also sets a
 * click listener on the back button that forwards to NewsActivity.onClick. unbind undoes this and
 * may run only once.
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

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View view2131296649;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.news_recycler = Utils.findRequiredViewAsType(source, R.id.news_recycler, "field 'news_recycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_finish, "method 'onClick'");
    // Kept in a field so unbind can detach the listener.
    view2131296649 = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.news_recycler = null;
    target.head_title = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
