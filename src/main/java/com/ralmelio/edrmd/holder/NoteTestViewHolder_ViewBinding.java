/*
 * Finds NoteTestViewHolder's text view and the menu_test_layout row, and attaches a debounced
 * click that calls onClick. unbind releases both and may run only once.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

/**
 * Binds NoteTestViewHolder's name and routes taps on menu_test_layout to onClick.
 */
public class NoteTestViewHolder_ViewBinding implements Unbinder {
  private NoteTestViewHolder target;

  /**
   * The row has no field on the holder, so this reference exists only for unbind.
   */
  private View menuTestLayout;

  public NoteTestViewHolder_ViewBinding(final NoteTestViewHolder target, View source) {
    this.target = target;

    View view;
    // This throws at bind time if menu_test_tv is absent from the layout or is not a TextView.
    target.menu_test_tv = Utils.findRequiredViewAsType(source, R.id.menu_test_tv, "field 'menu_test_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_test_layout, "method 'onClick'");
    menuTestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteTestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_test_tv = null;

    // Clearing the listener drops the anonymous class's hold on target.
    menuTestLayout.setOnClickListener(null);
    menuTestLayout = null;
  }
}
