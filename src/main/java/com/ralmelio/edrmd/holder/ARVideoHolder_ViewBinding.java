/*
 * Connects an ARVideoHolder to its inflated row. The constructor looks up each view into the
 * holder's fields and attaches the click listener, and unbind undoes both. The clickable layout is
 * kept in a field so that unbind can detach its listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

/**
 * Binds ARVideoHolder's five views and routes taps on ar_video_layout to onClick.
 */
public class ARVideoHolder_ViewBinding implements Unbinder {
  private ARVideoHolder target;

  private View arVideoLayout;

  public ARVideoHolder_ViewBinding(final ARVideoHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the row lacks the
    // id or holds a view of another type.
    target.ar_video_img = Utils.findRequiredViewAsType(source, R.id.ar_video_img, "field 'ar_video_img'", ImageView.class);
    target.ar_video_lock_img = Utils.findRequiredViewAsType(source, R.id.ar_video_lock_img, "field 'ar_video_lock_img'", ImageView.class);
    target.ar_video_playing_tv = Utils.findRequiredViewAsType(source, R.id.ar_video_playing_tv, "field 'ar_video_playing_tv'", TextView.class);
    target.ar_video_name = Utils.findRequiredViewAsType(source, R.id.ar_video_name, "field 'ar_video_name'", TextView.class);
    target.ar_video_look_number = Utils.findRequiredViewAsType(source, R.id.ar_video_look_number, "field 'ar_video_look_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ar_video_layout, "method 'onClick'");
    arVideoLayout = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ARVideoHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ar_video_img = null;
    target.ar_video_lock_img = null;
    target.ar_video_playing_tv = null;
    target.ar_video_name = null;
    target.ar_video_look_number = null;

    arVideoLayout.setOnClickListener(null);
    arVideoLayout = null;
  }
}
