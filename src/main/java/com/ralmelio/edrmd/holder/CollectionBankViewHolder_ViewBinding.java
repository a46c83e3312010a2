/*
 * Attaches CollectionBankViewHolder to one item view: the constructor looks up each required view
 * by id, stores it in the holder's fields and hooks the row click, and unbind undoes both. Calls
 * must come in that order, and unbind works once per binding.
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
 * Connects CollectionBankViewHolder's fields to the item views and routes clicks on note_item_layout
 * to onClick.
 */
public class CollectionBankViewHolder_ViewBinding implements Unbinder {
  private CollectionBankViewHolder target;

  /**
   * Kept so unbind can detach the listener; the holder has no field for this row view.
   */
  private View noteItemLayout;

  public CollectionBankViewHolder_ViewBinding(final CollectionBankViewHolder target, View source) {
    this.target = target;

    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.note_type = Utils.findRequiredViewAsType(source, R.id.note_type, "field 'note_type'", TextView.class);
    target.note_num = Utils.findRequiredViewAsType(source, R.id.note_num, "field 'note_num'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.note_item_layout, "method 'onClick'");
    noteItemLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionBankViewHolder target = this.target;
    // A second unbind throws, since this.target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_title = null;
    target.note_type = null;
    target.note_num = null;
    target.vip_tv = null;

    // The listener still holds the holder captured in the constructor, so removing it is what
    // stops later taps from reaching onClick.
    noteItemLayout.setOnClickListener(null);
    noteItemLayout = null;
  }
}
