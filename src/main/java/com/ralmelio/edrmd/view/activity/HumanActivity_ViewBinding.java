/*
 * Binds HumanActivity's title and HKHuman view by id and routes the back button to onClickBt;
 * unbind clears them again.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrivo.humansdk.HKHuman;
import com.ralmelio.edrmd.R;

public class HumanActivity_ViewBinding implements Unbinder {
  private HumanActivity target;

  private View backView;

  @UiThread
  public HumanActivity_ViewBinding(HumanActivity target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumanActivity_ViewBinding(final HumanActivity target, View source) {
    this.target = target;

    View view;
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // Fails with an exception if the layout's human view is not an HKHuman.
    target.human = Utils.findRequiredViewAsType(source, R.id.human, "field 'human'", HKHuman.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBt'");
    backView = view;
    // Rapid repeated taps are debounced before reaching onClickBt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HumanActivity target = this.target;
    // Calling unbind twice throws; the null target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_title = null;
    target.human = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
