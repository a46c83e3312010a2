/*
 * Binds FreeViewHolder's four view fields and sends clicks on note_item_layout to the holder's
 * onClick; unbind nulls those fields and removes the listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class FreeViewHolder_ViewBinding implements Unbinder {
  private FreeViewHolder target;

  /**
   * After binding, this is the only reference to the clickable layout, because the holder has no
   * field for it.
   */
  private View noteItemLayoutView;

  public FreeViewHolder_ViewBinding(final FreeViewHolder target, View source) {
    this.target = target;

    View view;
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.note_money = Utils.findRequiredViewAsType(source, R.id.note_money, "field 'note_money'", TextView.class);
    target.note_browserNum = Utils.findRequiredViewAsType(source, R.id.note_browserNum, "field 'note_browserNum'", TextView.class);
    // findRequiredView throws if the id is missing, and the text names onClick as the binding that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.note_item_layout, "method 'onClick'");
    noteItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FreeViewHolder target = this.target;
    // A second unbind throws here, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_title = null;
    target.note_money = null;
    target.note_browserNum = null;

    noteItemLayoutView.setOnClickListener(null);
    noteItemLayoutView = null;
  }
}
