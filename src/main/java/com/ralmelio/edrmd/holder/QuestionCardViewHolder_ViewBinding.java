/*
 * Links a QuestionCardViewHolder to its layout. It fills card_tv, puts a debounced listener on
 * card_layout that forwards to onClick, and undoes both in unbind, which may run only once.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class QuestionCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as cleared.
   */
  private QuestionCardViewHolder target;

  /**
   * Kept so the listener can be removed in unbind.
   */
  private View cardLayout;

  public QuestionCardViewHolder_ViewBinding(final QuestionCardViewHolder target, View source) {
    this.target = target;

    // Throws if card_tv is missing or is not a TextView.
    target.card_tv = Utils.findRequiredViewAsType(source, R.id.card_tv, "field 'card_tv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.card_layout, "method 'onClick'");
    cardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionCardViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_tv = null;

    cardLayout.setOnClickListener(null);
    cardLayout = null;
  }
}
