/*
 * Connects a SearchNoteDetailHolder to its views: the source, keyword and VIP text views are
 * looked up by id. The row layout is both stored as a field and given the click listener that
 * calls onClick. unbind undoes each of these.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class SearchNoteDetailHolder_ViewBinding implements Unbinder {
  private SearchNoteDetailHolder target;

  private View layoutView;

  public SearchNoteDetailHolder_ViewBinding(final SearchNoteDetailHolder target, View source) {
    this.target = target;

    View view;
    target.source_tv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'source_tv'", TextView.class);
    target.keywords_tv = Utils.findRequiredViewAsType(source, R.id.keywords_tv, "field 'keywords_tv'", TextView.class);
    // One lookup serves both the field and the click handler, so castView then checks that the
    // found view is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vip_tv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vip_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchNoteDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.source_tv = null;
    target.keywords_tv = null;
    target.layout = null;
    target.vip_tv = null;

    // layoutView is a separate reference, so the listener can still be removed after target.layout
    // has been nulled above.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
