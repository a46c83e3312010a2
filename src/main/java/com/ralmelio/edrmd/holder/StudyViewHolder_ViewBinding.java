/*
 * Assigns StudyViewHolder's four view fields from source. Taps on R.id.study_item_layout call the
 * holder's no-argument onClick through a debouncing listener. unbind nulls the fields, removes
 * that listener and refuses a second call.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class StudyViewHolder_ViewBinding implements Unbinder {
  private StudyViewHolder target;

  /**
   * The clicked layout view, kept so that unbind can remove its listener.
   */
  private View studyItemLayoutView;

  public StudyViewHolder_ViewBinding(final StudyViewHolder target, View source) {
    this.target = target;

    View view;
    target.study_img = Utils.findRequiredViewAsType(source, R.id.study_img, "field 'study_img'", ImageView.class);
    target.study_content = Utils.findRequiredViewAsType(source, R.id.study_content, "field 'study_content'", TextView.class);
    target.study_content_guide = Utils.findRequiredViewAsType(source, R.id.study_content_guide, "field 'study_content_guide'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.study_item_layout, "method 'onClick'");
    studyItemLayoutView = view;
    // The listener drops clicks that arrive before the main thread re-enables it, so one fast
    // double tap starts VideoChapterActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StudyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.study_img = null;
    target.study_content = null;
    target.study_content_guide = null;
    target.vip_tv = null;

    studyItemLayoutView.setOnClickListener(null);
    studyItemLayoutView = null;
  }
}
