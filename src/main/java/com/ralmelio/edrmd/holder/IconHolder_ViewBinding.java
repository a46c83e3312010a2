/*
 * Binds IconHolder to its layout. It fills the image and label fields and forwards debounced taps
 * on the enclosing icon layout to OnClickBt. It keeps that layout view so unbind can detach the
 * listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class IconHolder_ViewBinding implements Unbinder {
  private IconHolder target;

  private View view2131623980;

  public IconHolder_ViewBinding(final IconHolder target, View source) {
    this.target = target;

    View view;
    target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
    target.icon_tv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'icon_tv'", TextView.class);
    // The icon layout is only a click target, so the whole cell responds rather than just the
    // image.
    view = Utils.findRequiredView(source, R.id.icon_layout, "method 'OnClickBt'");
    view2131623980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IconHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_img = null;
    target.icon_tv = null;

    // Removing the listener ends callbacks into the released holder.
    view2131623980.setOnClickListener(null);
    view2131623980 = null;
  }
}
