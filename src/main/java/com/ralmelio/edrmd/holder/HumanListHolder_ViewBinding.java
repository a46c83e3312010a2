/*
 * Binds HumanListHolder to its layout. It fills the image and name fields, routes debounced taps
 * on the image to onClickbt, and keeps that image view so unbind can remove its listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class HumanListHolder_ViewBinding implements Unbinder {
  private HumanListHolder target;

  private View view2131624156;

  public HumanListHolder_ViewBinding(final HumanListHolder target, View source) {
    this.target = target;

    View view;
    // The image view serves both as the field and as the only click source.
    view = Utils.findRequiredView(source, R.id.human_img, "field 'human_img' and method 'onClickbt'");
    target.human_img = Utils.castView(view, R.id.human_img, "field 'human_img'", ImageView.class);
    view2131624156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    // The name label has no listener; it only receives text.
    target.module_name = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'module_name'", TextView.class);
  }

  @Override
  public void unbind() {
    HumanListHolder target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.human_img = null;
    target.module_name = null;

    // Detaching the listener stops later taps from reaching the holder.
    view2131624156.setOnClickListener(null);
    view2131624156 = null;
  }
}
