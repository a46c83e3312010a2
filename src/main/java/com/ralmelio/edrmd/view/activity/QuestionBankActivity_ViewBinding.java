/*
 * Connects QuestionBankActivity to its layout. Each required view is looked up by id in a source
 * view, stored in the activity's fields, and given a click listener that forwards to the
 * activity's onClick. The five views that get listeners are also kept in their own fields so
 * unbind can detach them. Construction must happen after the activity's content view is set,
 * because every lookup is required. unbind reverses both steps and may run only once.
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
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private QuestionBankActivity target;

  /**
   * Holds the perfect_info_layout view so unbind can remove its listener. The next four fields do
   * the same for no_recent_watch_layout, imgback, right_content and close_img.
   */
  private View view2131297167;

  private View view2131297067;

  private View view2131296721;

  private View view2131297280;

  private View view2131296465;

  @UiThread
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an exception naming the quoted field or method when the id
    // is absent or has the wrong type, instead of leaving a null field.
    target.nete_recycler = Utils.findRequiredViewAsType(source, R.id.nete_recycler, "field 'nete_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.perfect_info_layout, "field 'perfect_info_layout' and method 'onClick'");
    target.perfect_info_layout = Utils.castView(view, R.id.perfect_info_layout, "field 'perfect_info_layout'", RelativeLayout.class);
    view2131297167 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.watch_video_rv = Utils.findRequiredViewAsType(source, R.id.watch_video_rv, "field 'watch_video_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_recent_watch_layout, "field 'no_recent_watch_layout' and method 'onClick'");
    target.no_recent_watch_layout = Utils.castView(view, R.id.no_recent_watch_layout, "field 'no_recent_watch_layout'", LinearLayout.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header_layout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'header_layout'", FrameLayout.class);
    // imgback, right_content and close_img are needed only for their click listeners, so no
    // activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.imgback, "method 'onClick'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_content, "method 'onClick'");
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view2131296465 = view;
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
    QuestionBankActivity target = this.target;
    // Nulling target first makes any second call throw here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to the views.
    target.nete_recycler = null;
    target.perfect_info_layout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.watch_video_rv = null;
    target.no_recent_watch_layout = null;
    target.header_layout = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through the views.
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
