/*
 * Connects a RecentWatchNoteViewHolder to its row layout. The constructor stores the image, text
 * and VIP views in the holder and routes taps on study_item_layout to the holder's no-argument
 * onClick through a debounced listener. unbind clears those fields and the listener, and it may
 * run only once, after construction.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class RecentWatchNoteViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views. It is null after unbind.
   */
  private RecentWatchNoteViewHolder target;

  /**
   * The row view whose listener unbind must remove.
   */
  private View view2131297461;

  public RecentWatchNoteViewHolder_ViewBinding(final RecentWatchNoteViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw, and the quoted field name appears in
    // the error.
    target.study_img = Utils.findRequiredViewAsType(source, R.id.study_img, "field 'study_img'", ImageView.class);
    target.study_content = Utils.findRequiredViewAsType(source, R.id.study_content, "field 'study_content'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.study_item_layout, "method 'onClick'");
    view2131297461 = view;
    // The tapped view is not forwarded, because the holder's onClick takes no arguments.
    // Debouncing ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecentWatchNoteViewHolder target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.study_img = null;
    target.study_content = null;
    target.vip_tv = null;

    // Removes the listener so that the row view no longer refers to the holder.
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
  }
}
