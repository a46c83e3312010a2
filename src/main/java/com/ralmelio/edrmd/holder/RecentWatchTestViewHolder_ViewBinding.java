/*
 * Connects a RecentWatchTestViewHolder to its row layout. The constructor stores the three
 * required views in the holder and sends taps on study_item_layout to the holder's onClick through
 * a debounced listener. unbind clears the fields and the listener. It works only once, and only
 * after construction.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class RecentWatchTestViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. Setting it to null in unbind marks the binding as cleared.
   */
  private RecentWatchTestViewHolder target;

  /**
   * The clickable row view, kept for listener removal in unbind.
   */
  private View view2131297461;

  public RecentWatchTestViewHolder_ViewBinding(final RecentWatchTestViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is absent or has another view type, and the quoted text names the
    // field.
    target.study_img = Utils.findRequiredViewAsType(source, R.id.study_img, "field 'study_img'", ImageView.class);
    target.study_content = Utils.findRequiredViewAsType(source, R.id.study_content, "field 'study_content'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.study_item_layout, "method 'onClick'");
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view is not passed on, because onClick takes no arguments. The debounce drops
      // a click that immediately follows another.
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecentWatchTestViewHolder target = this.target;
    // A repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.study_img = null;
    target.study_content = null;
    target.vip_tv = null;

    // Clearing the listener drops the reference from the row view back to the holder.
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
  }
}
