/*
 * Binds LearmIconHolder to its layout. It fills the image and label fields and sends debounced
 * taps on the whole icon layout to OnClickBt. It keeps that layout view so unbind can later clear
 * the listener and the holder's field references.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class LearmIconHolder_ViewBinding implements Unbinder {
  private LearmIconHolder target;

  private View view2131623980;

  public LearmIconHolder_ViewBinding(final LearmIconHolder target, View source) {
    this.target = target;

    View view;
    target.icon_img = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'icon_img'", ImageView.class);
    target.icon_tv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'icon_tv'", TextView.class);
    // The layout gets no holder field because it is only needed as a click source.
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
    LearmIconHolder target = this.target;
    // A repeated unbind throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_img = null;
    target.icon_tv = null;

    // Dropping the listener keeps recycled views from calling the old holder.
    view2131623980.setOnClickListener(null);
    view2131623980 = null;
  }
}
