/*
 * Connects a RelateNoteViewHolder to its row layout. The constructor stores the five required
 * views in the holder and routes taps on note_item_layout to the holder's onClick through a
 * debounced listener. unbind clears the fields and the listener. It must follow construction and
 * can be called only once.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class RelateNoteViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which marks the binding as cleared.
   */
  private RelateNoteViewHolder target;

  /**
   * The clickable row view, kept so that unbind can detach its listener.
   */
  private View view2131297078;

  public RelateNoteViewHolder_ViewBinding(final RelateNoteViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong view type. The quoted
    // string names the field in that error.
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.note_money = Utils.findRequiredViewAsType(source, R.id.note_money, "field 'note_money'", TextView.class);
    target.note_browserNum = Utils.findRequiredViewAsType(source, R.id.note_browserNum, "field 'note_browserNum'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    // The tapped view is passed on, so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.note_item_layout, "method 'onClick'");
    view2131297078 = view;
    // The debounce drops a click that comes directly after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelateNoteViewHolder target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_title = null;
    target.note_money = null;
    target.note_browserNum = null;
    target.vip_tv = null;

    // Clearing the listener stops the row view from referring to the holder.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
  }
}
