/*
 * Connects a NoteViewHolder to its inflated layout. The constructor looks up each required view by
 * id, stores it in the holder's fields, and puts a debounced click listener on the card container
 * that forwards to the holder's onClick. unbind reverses all of this and may run only once.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class NoteViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private NoteViewHolder target;

  /**
   * Kept so that unbind can remove the listener it installed.
   */
  private View noteItemLayout;

  public NoteViewHolder_ViewBinding(final NoteViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.note_money = Utils.findRequiredViewAsType(source, R.id.note_money, "field 'note_money'", TextView.class);
    target.note_browserNum = Utils.findRequiredViewAsType(source, R.id.note_browserNum, "field 'note_browserNum'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.note_item_layout, "method 'onClick'");
    noteItemLayout = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap opens
    // the details screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteViewHolder target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_title = null;
    target.note_money = null;
    target.note_browserNum = null;
    target.vip_tv = null;

    noteItemLayout.setOnClickListener(null);
    noteItemLayout = null;
  }
}
