/*
 * Connects NoteActivity's annotated fields and click handler to the views of its layout. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id and throws if a required view is missing or has the wrong type.
 * Both clickable views forward to NoteActivity.onClick and are kept in fields so that unbind can
 * detach them.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  /**
   * Holds no_recent_watch_layout so that unbind can remove its click listener.
   */
  private View view2131297067;

  /**
   * Holds the imgback view, which has a click handler but no field in the activity.
   */
  private View view2131296721;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    target.nete_recycler = Utils.findRequiredViewAsType(source, R.id.nete_recycler, "field 'nete_recycler'", RecyclerView.class);
    target.watch_video_rv = Utils.findRequiredViewAsType(source, R.id.watch_video_rv, "field 'watch_video_rv'", RecyclerView.class);
    // no_recent_watch_layout is both a field and a click source, so it is found once, then cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.no_recent_watch_layout, "field 'no_recent_watch_layout' and method 'onClick'");
    target.no_recent_watch_layout = Utils.castView(view, R.id.no_recent_watch_layout, "field 'no_recent_watch_layout'", LinearLayout.class);
    view2131297067 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled. It then passes the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header_layout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'header_layout'", FrameLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.imgback, "method 'onClick'");
    view2131296721 = view;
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
    NoteActivity target = this.target;
    // A second call throws instead of running on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nete_recycler = null;
    target.watch_video_rv = null;
    target.no_recent_watch_layout = null;
    target.header_layout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;

    // Listeners are cleared as the view references are dropped, so the views no longer reach the
    // activity through them.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
