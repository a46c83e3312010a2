/*
 * Binds VideoChapterActivity's view fields to the views found under a root view and sends taps on
 * four of them to onClickBt. The constructor fills the fields and stores each clickable view with
 * its listener attached. unbind later clears those listeners and nulls the activity's fields. The
 * binder is single-use: after unbind, target is null, and a second unbind throws.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoChapterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as cleared.
   */
  private VideoChapterActivity target;

  /**
   * Each of these holds one clickable view, only so that unbind can detach its listener.
   */
  private View view2131296641;

  private View view2131297271;

  private View view2131297272;

  private View view2131297651;

  @UiThread
  public VideoChapterActivity_ViewBinding(VideoChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChapterActivity_ViewBinding(final VideoChapterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, so the layout must
    // contain every view bound here.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guide_layout' and method 'onClickBt'");
    target.guide_layout = view;
    view2131296641 = view;
    // A debouncing listener ignores taps that follow a handled one too quickly, so a quick double
    // tap reaches onClickBt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBt(clicked);
      }
    });
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.open_vip = Utils.findRequiredViewAsType(source, R.id.open_vip, "field 'open_vip'", RelativeLayout.class);
    target.video_tab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'video_tab'", TabLayout.class);
    target.video_vp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'video_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onClickBt'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBt(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_vip, "method 'onClickBt'");
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBt(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_back, "method 'onClickBt'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBt(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChapterActivity target = this.target;
    // Reading the target and then nulling it makes a repeated unbind fail instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.guide_layout = null;
    target.error = null;
    target.open_vip = null;
    target.video_tab = null;
    target.video_vp = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
  }
}
