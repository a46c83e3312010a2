/*
 * Binds LearmTestViewHolder's note_img, note_title and vip_tv to one item view and sends debounced
 * taps on note_item_layout to the holder's onClick; unbind reverses this and may be called only
 * once.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class LearmTestViewHolder_ViewBinding implements Unbinder {
  private LearmTestViewHolder target;

  private View noteItemLayout;

  public LearmTestViewHolder_ViewBinding(final LearmTestViewHolder target, View source) {
    this.target = target;

    View view;
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    // The description names the holder method, so a layout without note_item_layout fails here
    // with an error mentioning onClick.
    view = Utils.findRequiredView(source, R.id.note_item_layout, "method 'onClick'");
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
    LearmTestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_title = null;
    target.vip_tv = null;

    // Removing the listener matters because it captured the holder, which unbind no longer
    // references.
    noteItemLayout.setOnClickListener(null);
    noteItemLayout = null;
  }
}
