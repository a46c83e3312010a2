/*
 * Binds SearchVideoHolder's six view fields from source by id. It routes clicks on
 * R.id.note_layout to the holder's onClick through a debouncing listener, passing the clicked view
 * so the holder's id check succeeds. unbind clears those fields and the listener, and throws if
 * called a second time.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class SearchVideoHolder_ViewBinding implements Unbinder {
  private SearchVideoHolder target;

  /**
   * Held so that unbind can detach the listener set on it.
   */
  private View noteLayoutView;

  public SearchVideoHolder_ViewBinding(final SearchVideoHolder target, View source) {
    this.target = target;

    View view;
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_name = Utils.findRequiredViewAsType(source, R.id.note_name, "field 'note_name'", TextView.class);
    target.subject_name = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subject_name'", TextView.class);
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    target.study_num_tv = Utils.findRequiredViewAsType(source, R.id.study_num_tv, "field 'study_num_tv'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    // The description string becomes part of the exception message when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.note_layout, "method 'onClick'");
    noteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the note_layout view itself, the view this listener is attached to.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_name = null;
    target.subject_name = null;
    target.total_tv = null;
    target.study_num_tv = null;
    target.vip_tv = null;

    noteLayoutView.setOnClickListener(null);
    noteLayoutView = null;
  }
}
