/*
 * Binds DirectMessageDetailsHolder's six view fields from an item view and wires the row layout's
 * long press to the holder's longgClick; unbind undoes both. The row layout is looked up once,
 * cast for the field, and also kept in messageDetailsLayoutView so unbind can detach its listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class DirectMessageDetailsHolder_ViewBinding implements Unbinder {
  private DirectMessageDetailsHolder target;

  /**
   * Kept apart from the holder's field, which unbind nulls first, so the listener can still be
   * removed afterwards.
   */
  private View messageDetailsLayoutView;

  /**
   * target is final because the anonymous listener captures it; that listener holds the holder
   * until unbind removes it.
   */
  public DirectMessageDetailsHolder_ViewBinding(final DirectMessageDetailsHolder target,
      View source) {
    this.target = target;

    View view;
    target.message_img = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'message_img'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.message_time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'message_time'", TextView.class);
    target.message_content_img = Utils.findRequiredViewAsType(source, R.id.message_content_img, "field 'message_content_img'", ImageView.class);
    target.activeName = Utils.findRequiredViewAsType(source, R.id.activeName, "field 'activeName'", TextView.class);
    // The description names both uses of the view, so a missing id reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.message_details_layout, "field 'message_details_layout' and method 'longgClick'");
    target.message_details_layout = Utils.castView(view, R.id.message_details_layout, "field 'message_details_layout'", RelativeLayout.class);
    messageDetailsLayoutView = view;
    // A plain listener with no debouncing; the long press is consumed exactly when longgClick
    // returns true.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longgClick();
      }
    });
  }

  @Override
  public void unbind() {
    DirectMessageDetailsHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_img = null;
    target.message = null;
    target.message_time = null;
    target.message_content_img = null;
    target.activeName = null;
    target.message_details_layout = null;

    messageDetailsLayoutView.setOnLongClickListener(null);
    messageDetailsLayoutView = null;
  }
}
