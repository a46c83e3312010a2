/*
 * The binding has to be built after the activity's layout exists, since every lookup is required
 * and fails immediately on a missing id or wrong type. Only the two clickable views are held here;
 * the other six live only in the activity's fields. Each click goes through a debouncing listener,
 * so a rapid second tap is dropped before reaching onClickBt, which separates the two sources by
 * the view passed in. unbind may run only once, and a second call throws.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

/**
 * Binds VideoListActivity's eight views and routes clicks on imgback and no_recent_watch_layout to
 * onClickBt.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  // Views with click listeners, released in unbind()
  private View imgbackClickView;
  private View noRecentWatchLayoutClickView;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // The decor view is used as the root, so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.video_tab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'video_tab'", TabLayout.class);
    target.video_vp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'video_vp'", ViewPager.class);
    // no_recent_watch_layout needs the untyped lookup because the same view is both cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.no_recent_watch_layout, "field 'no_recent_watch_layout' and method 'onClickBt'");
    target.no_recent_watch_layout = Utils.castView(view, R.id.no_recent_watch_layout, "field 'no_recent_watch_layout'", LinearLayout.class);
    noRecentWatchLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBt(clicked);
      }
    });
    target.watch_video_rv = Utils.findRequiredViewAsType(source, R.id.watch_video_rv, "field 'watch_video_rv'", RecyclerView.class);
    target.header_layout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'header_layout'", FrameLayout.class);
    // imgback gets a listener only; no activity field points at it.
    view = Utils.findRequiredView(source, R.id.imgback, "method 'onClickBt'");
    imgbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBt(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of touching
    // released views.
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.video_tab = null;
    target.video_vp = null;
    target.no_recent_watch_layout = null;
    target.watch_video_rv = null;
    target.header_layout = null;

    imgbackClickView.setOnClickListener(null);
    imgbackClickView = null;
    noRecentWatchLayoutClickView.setOnClickListener(null);
    noRecentWatchLayoutClickView = null;
  }
}
