/*
 * Connects a RecentWatchViewHolder to its row layout. The constructor stores the image, text and
 * VIP views in the holder and routes taps on study_item_layout to onClick through a debounced
 * listener. unbind clears the fields and listener, and it may be called only once, after
 * construction.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class RecentWatchViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder receiving the views. It is null once unbind has run.
   */
  private RecentWatchViewHolder target;

  /**
   * Keeps the row view so that unbind can remove its click listener.
   */
  private View view2131297461;

  public RecentWatchViewHolder_ViewBinding(final RecentWatchViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws on a missing id or wrong view type, and the quoted field name is used in
    // the error.
    target.study_img = Utils.findRequiredViewAsType(source, R.id.study_img, "field 'study_img'", ImageView.class);
    target.study_content = Utils.findRequiredViewAsType(source, R.id.study_content, "field 'study_content'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.study_item_layout, "method 'onClick'");
    view2131297461 = view;
    // onClick takes no view, so p0 is dropped. Debouncing ignores a click that follows immediately
    // after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecentWatchViewHolder target = this.target;
    // Prevents unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.study_img = null;
    target.study_content = null;
    target.vip_tv = null;

    // Detaches the listener so that the row view stops referring to the holder.
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
  }
}
