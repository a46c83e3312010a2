/*
 * Copies the required views of the fragment's layout into the fragment's fields and hooks both
 * clickable ones to OnClickBt. It keeps those two views so unbind() can later null every field and
 * detach the listeners. The binding holds the fragment until unbind(), which may run only once.
 */
package com.ralmelio.edrmd.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

/**
 * Binds VideoSynopsisFragment's header views (BaseFragment binds it) and routes clicks on paly_tv
 * and pay_layout to OnClickBt.
 */
public class VideoSynopsisFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() clears it first and uses it to detect a second call.
   */
  private VideoSynopsisFragment target;

  // Views with click listeners, released in unbind()
  private View palyTvClickView;
  private View payLayoutClickView;

  public VideoSynopsisFragment_ViewBinding(final VideoSynopsisFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another type. The
    // quoted text names the field in that error.
    target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    target.video_school_tv = Utils.findRequiredViewAsType(source, R.id.video_school_tv, "field 'video_school_tv'", TextView.class);
    target.people_number_tv = Utils.findRequiredViewAsType(source, R.id.people_number_tv, "field 'people_number_tv'", TextView.class);
    target.time_number_tv = Utils.findRequiredViewAsType(source, R.id.time_number_tv, "field 'time_number_tv'", TextView.class);
    target.synopsis_tv = Utils.findRequiredViewAsType(source, R.id.synopsis_tv, "field 'synopsis_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_layout, "field 'pay_layout' and method 'OnClickBt'");
    target.pay_layout = Utils.castView(view, R.id.pay_layout, "field 'pay_layout'", LinearLayout.class);
    payLayoutClickView = view;
    // ButterKnife's debouncing listener drops a click that follows any other bound click before
    // the main looper runs its re-enable message, so a double tap calls OnClickBt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickBt(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.paly_tv, "field 'paly_tv' and method 'OnClickBt'");
    target.paly_tv = Utils.castView(view, R.id.paly_tv, "field 'paly_tv'", TextView.class);
    palyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickBt(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSynopsisFragment target = this.target;
    // A second unbind() fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_title_tv = null;
    target.video_school_tv = null;
    target.people_number_tv = null;
    target.time_number_tv = null;
    target.synopsis_tv = null;
    target.pay_layout = null;
    target.paly_tv = null;

    // Clearing the listeners drops their references to the fragment, which they reach through
    // target.
    palyTvClickView.setOnClickListener(null);
    palyTvClickView = null;
    payLayoutClickView.setOnClickListener(null);
    payLayoutClickView = null;
  }
}
