/*
 * Butter Knife binding for VideoSubjectListHolder. The constructor finds each bound view by id and
 * assigns it to the holder, then sets a click listener on the item layout that calls the holder's
 * OnClickBt. unbind clears the fields, removes that listener and drops its own reference to the
 * layout view.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class VideoSubjectListHolder_ViewBinding implements Unbinder {
  private VideoSubjectListHolder target;

  /**
   * Kept so unbind can remove the listener it set, because the holder has no field for this view.
   */
  private View videoItemLayout;

  public VideoSubjectListHolder_ViewBinding(final VideoSubjectListHolder target, View source) {
    this.target = target;

    View view;
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.collegeName = Utils.findRequiredViewAsType(source, R.id.collegeName, "field 'collegeName'", TextView.class);
    target.classPeriod = Utils.findRequiredViewAsType(source, R.id.classPeriod, "field 'classPeriod'", TextView.class);
    target.studyNum = Utils.findRequiredViewAsType(source, R.id.studyNum, "field 'studyNum'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    // The "method 'OnClickBt'" text only names the binding in the error that is thrown when the id
    // is not found.
    view = Utils.findRequiredView(source, R.id.video_item_layout, "method 'OnClickBt'");
    videoItemLayout = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one has been
    // handled, so a fast double tap opens the chapter screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the anonymous listener can capture it.
        target.OnClickBt(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSubjectListHolder target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_title = null;
    target.collegeName = null;
    target.classPeriod = null;
    target.studyNum = null;
    target.vip_tv = null;

    // Removing the listener stops a later click from calling into a holder whose views are
    // cleared.
    videoItemLayout.setOnClickListener(null);
    videoItemLayout = null;
  }
}
