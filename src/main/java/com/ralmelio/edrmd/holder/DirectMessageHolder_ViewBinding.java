/*
 * Binds DirectMessageHolder's five view fields and sends clicks on the message_layout view to the
 * holder's onClick; unbind clears both. The holder has no field for message_layout, so it is kept
 * only in messageLayoutView for removing the listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class DirectMessageHolder_ViewBinding implements Unbinder {
  private DirectMessageHolder target;

  private View messageLayoutView;

  public DirectMessageHolder_ViewBinding(final DirectMessageHolder target, View source) {
    this.target = target;

    View view;
    target.message_img = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'message_img'", ImageView.class);
    target.message_number = Utils.findRequiredViewAsType(source, R.id.message_number, "field 'message_number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.message_time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'message_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
    messageLayoutView = view;
    // After a click, this listener ignores further clicks on this or any other debounced view
    // until a re-enable posted to the view's queue runs, so a quick double tap opens the details
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, to match onClick(View).
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectMessageHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_img = null;
    target.message_number = null;
    target.title = null;
    target.message = null;
    target.message_time = null;

    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
  }
}
