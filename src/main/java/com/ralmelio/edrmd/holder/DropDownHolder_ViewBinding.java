/*
 * Binds DropDownHolder's icon and name views and sends debounced clicks on ar_type_layout to the
 * holder's onClick, which takes no arguments; unbind nulls the fields and removes the listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class DropDownHolder_ViewBinding implements Unbinder {
  private DropDownHolder target;

  private View arTypeLayoutView;

  public DropDownHolder_ViewBinding(final DropDownHolder target, View source) {
    this.target = target;

    View view;
    target.ar_type_img = Utils.findRequiredViewAsType(source, R.id.ar_type_img, "field 'ar_type_img'", ImageView.class);
    target.ar_type_tv = Utils.findRequiredViewAsType(source, R.id.ar_type_tv, "field 'ar_type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ar_type_layout, "method 'onClick'");
    arTypeLayoutView = view;
    // Further clicks on any debounced view are ignored until a re-enable posted to the view runs,
    // so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DropDownHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ar_type_img = null;
    target.ar_type_tv = null;

    arTypeLayoutView.setOnClickListener(null);
    arTypeLayoutView = null;
  }
}
