/*
 * Connects a RecentUpdateTestViewHolder to its row layout. The constructor looks up each required
 * view by id and stores it in the holder's fields, then sends taps on the row layout to the
 * holder's onClick through a debounced listener. unbind undoes this by clearing the fields and the
 * listener. unbind can run only once, after construction.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class RecentUpdateTestViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private RecentUpdateTestViewHolder target;

  /**
   * Keeps the clickable row view so that unbind can detach its listener.
   */
  private View view2131297078;

  public RecentUpdateTestViewHolder_ViewBinding(final RecentUpdateTestViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    // note_type is filled from the view whose id is note_money.
    target.note_type = Utils.findRequiredViewAsType(source, R.id.note_money, "field 'note_type'", TextView.class);
    target.note_num = Utils.findRequiredViewAsType(source, R.id.note_browserNum, "field 'note_num'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.note_item_layout, "method 'onClick'");
    view2131297078 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentUpdateTestViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_title = null;
    target.note_type = null;
    target.note_num = null;
    target.vip_tv = null;

    // Detaching the listener drops the anonymous class's reference to the holder.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
  }
}
