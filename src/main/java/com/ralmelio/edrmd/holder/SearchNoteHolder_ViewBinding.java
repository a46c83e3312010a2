/*
 * Connects a SearchNoteHolder to the seven views it declares and sends clicks on the note layout
 * to onClick along with the clicked view. unbind nulls each of those fields and detaches the
 * listener, so afterwards the holder holds no view of the row. Calling unbind a second time
 * throws.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class SearchNoteHolder_ViewBinding implements Unbinder {
  private SearchNoteHolder target;

  private View noteLayout;

  public SearchNoteHolder_ViewBinding(final SearchNoteHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the row layout has no view with
    // that id, or if the view has a different type. This means a layout change shows up here at
    // bind time.
    target.note_img = Utils.findRequiredViewAsType(source, R.id.note_img, "field 'note_img'", ImageView.class);
    target.note_name = Utils.findRequiredViewAsType(source, R.id.note_name, "field 'note_name'", TextView.class);
    target.note_price = Utils.findRequiredViewAsType(source, R.id.note_price, "field 'note_price'", TextView.class);
    target.source_tv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'source_tv'", TextView.class);
    target.keywords_tv = Utils.findRequiredViewAsType(source, R.id.keywords_tv, "field 'keywords_tv'", TextView.class);
    target.more_note_detail = Utils.findRequiredViewAsType(source, R.id.more_note_detail, "field 'more_note_detail'", TextView.class);
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.note_layout, "method 'onClick'");
    noteLayout = view;
    // The debouncing listener ignores a click that comes right after another, so one fast double
    // tap opens a single detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchNoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note_img = null;
    target.note_name = null;
    target.note_price = null;
    target.source_tv = null;
    target.keywords_tv = null;
    target.more_note_detail = null;
    target.vip_tv = null;

    noteLayout.setOnClickListener(null);
    noteLayout = null;
  }
}
