/*
 * Binds NoteTestHolder's option row and its text. option_layout is both a field and the click
 * target, so one lookup serves both, and unbind clears the fields and the listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

/**
 * Binds NoteTestHolder's row and text, and routes taps on option_layout to onClick.
 */
public class NoteTestHolder_ViewBinding implements Unbinder {
  private NoteTestHolder target;

  private View optionLayout;

  public NoteTestHolder_ViewBinding(final NoteTestHolder target, View source) {
    this.target = target;

    View view;
    // The row is found once and then cast. castView throws if option_layout names a view that is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.option_layout, "field 'option_layout' and method 'onClick'");
    target.option_layout = Utils.castView(view, R.id.option_layout, "field 'option_layout'", LinearLayout.class);
    // The uncast reference is kept so unbind can still remove the listener after nulling the
    // holder's field.
    optionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.option_tv = Utils.findRequiredViewAsType(source, R.id.option_tv, "field 'option_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoteTestHolder target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option_layout = null;
    target.option_tv = null;

    // Removing the listener drops the anonymous class's reference to target.
    optionLayout.setOnClickListener(null);
    optionLayout = null;
  }
}
