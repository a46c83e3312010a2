/*
 * Wires a BuyNoteViewHolder to its row view. The constructor fills the holder's five view fields
 * and forwards taps on the item layout to the holder's onClick. unbind clears those fields and
 * detaches the listener, so the row no longer references the holder.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

/**
 * Binds BuyNoteViewHolder's five fields and routes clicks on note_item_layout to onClick.
 */
public class BuyNoteViewHolder_ViewBinding implements Unbinder {
  private BuyNoteViewHolder target;

  private View noteItemLayout;

  public BuyNoteViewHolder_ViewBinding(final BuyNoteViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the row layout lacks the id or holds a view of
    // another type.
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.note_money = Utils.findRequiredViewAsType(source, R.id.note_money, "field 'note_money'", TextView.class);
    target.note_browserNum = Utils.findRequiredViewAsType(source, R.id.note_browserNum, "field 'note_browserNum'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    // The description string names the target method and is only used in the exception message
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.note_item_layout, "method 'onClick'");
    noteItemLayout = view;
    // Debounced, so one tap creates one order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyNoteViewHolder target = this.target;
    // Clearing target first makes a second unbind fail straight away.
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
