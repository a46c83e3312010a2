/*
 * Connects a RecentUpdateVideoViewHolder to its row layout. The constructor stores the six
 * required views in the holder's fields and routes taps on video_item_layout to OnClickBt through
 * a debounced listener. unbind clears the fields and detaches the listener. It must come after
 * construction and may be called only once.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class RecentUpdateVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is set to null on the first unbind, so a repeat call can be detected.
   */
  private RecentUpdateVideoViewHolder target;

  /**
   * The tapped row view, kept so that its listener can be removed in unbind.
   */
  private View view2131297633;

  public RecentUpdateVideoViewHolder_ViewBinding(final RecentUpdateVideoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type. The quoted text
    // names the field in the error.
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.collegeName = Utils.findRequiredViewAsType(source, R.id.collegeName, "field 'collegeName'", TextView.class);
    target.classPeriod = Utils.findRequiredViewAsType(source, R.id.classPeriod, "field 'classPeriod'", TextView.class);
    target.studyNum = Utils.findRequiredViewAsType(source, R.id.studyNum, "field 'studyNum'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    // The row tap target is video_item_layout, not the note_item_layout used by the question bank
    // rows.
    view = Utils.findRequiredView(source, R.id.video_item_layout, "method 'OnClickBt'");
    view2131297633 = view;
    // The debounced listener ignores a click that comes right after another, so one tap opens only
    // one chapter screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentUpdateVideoViewHolder target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_title = null;
    target.collegeName = null;
    target.classPeriod = null;
    target.studyNum = null;
    target.vip_tv = null;

    // Removing the listener releases the anonymous class that holds the holder.
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
  }
}
