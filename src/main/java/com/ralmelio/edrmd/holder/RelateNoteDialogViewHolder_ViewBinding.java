/*
 * Connects a RelateNoteDialogViewHolder to its row layout. The constructor stores the two text
 * views in the holder and sends taps on sub_item to the holder's onClick through a debounced
 * listener. unbind clears both fields and the listener, and it can run only once, after
 * construction.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class RelateNoteDialogViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It is null after unbind, and a second unbind checks for this.
   */
  private RelateNoteDialogViewHolder target;

  /**
   * The tapped row view, kept so that unbind can clear its listener.
   */
  private View view2131297466;

  public RelateNoteDialogViewHolder_ViewBinding(final RelateNoteDialogViewHolder target,
      View source) {
    this.target = target;

    View view;
    // see_img is found as a TextView. A view of another type at this id makes the lookup throw.
    target.see_img = Utils.findRequiredViewAsType(source, R.id.see_img, "field 'see_img'", TextView.class);
    target.sub_note_tv = Utils.findRequiredViewAsType(source, R.id.sub_note_tv, "field 'sub_note_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sub_item, "method 'onClick'");
    view2131297466 = view;
    // A click that follows right after another is ignored by the debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelateNoteDialogViewHolder target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.see_img = null;
    target.sub_note_tv = null;

    // Removing the listener releases the holder.
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
  }
}
