/*
 * Connects ARVideoActivity's view fields and click handler to the views under a given root, and
 * undoes that on unbind. The constructor looks up seven required views by id. It sends clicks on
 * retry and vip_back through debouncing listeners to onClickBt. unbind nulls those fields,
 * detaches both listeners and may run only once.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class ARVideoActivity_ViewBinding implements Unbinder {
  private ARVideoActivity target;

  private View view2131297271;

  private View view2131297651;

  @UiThread
  public ARVideoActivity_ViewBinding(ARVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ARVideoActivity_ViewBinding(final ARVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong type, so a mismatch
    // between this code and the layout fails here at bind time.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mVideoPlayer'", NiceVideoPlayer.class);
    target.video_menu_recycler = Utils.findRequiredViewAsType(source, R.id.video_menu_recycler, "field 'video_menu_recycler'", RecyclerView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", RelativeLayout.class);
    target.ar_video_name_tv = Utils.findRequiredViewAsType(source, R.id.ar_video_name_tv, "field 'ar_video_name_tv'", TextView.class);
    target.video_look_number_tv = Utils.findRequiredViewAsType(source, R.id.video_look_number_tv, "field 'video_look_number_tv'", TextView.class);
    target.ar_video_vip_img = Utils.findRequiredViewAsType(source, R.id.ar_video_vip_img, "field 'ar_video_vip_img'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onClickBt'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_back, "method 'onClickBt'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ARVideoActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.video_menu_recycler = null;
    target.error = null;
    target.ar_video_name_tv = null;
    target.video_look_number_tv = null;
    target.ar_video_vip_img = null;
    target.mRefresh = null;

    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
  }
}
