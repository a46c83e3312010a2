/*
 * Connects a SearchNewsHolder to its title and image views and forwards clicks on the case layout
 * to the holder's no-argument onClick. unbind clears both views and the listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class SearchNewsHolder_ViewBinding implements Unbinder {
  private SearchNewsHolder target;

  private View caseLayout;

  public SearchNewsHolder_ViewBinding(final SearchNewsHolder target, View source) {
    this.target = target;

    View view;
    target.case_title = Utils.findRequiredViewAsType(source, R.id.case_title, "field 'case_title'", TextView.class);
    target.case_img = Utils.findRequiredViewAsType(source, R.id.case_img, "field 'case_img'", ImageView.class);
    // The description string only appears in the error ButterKnife raises if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.case_layout, "method 'onClick'");
    caseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchNewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.case_title = null;
    target.case_img = null;

    // Removing the listener stops the row view from keeping the holder reachable after unbind.
    caseLayout.setOnClickListener(null);
    caseLayout = null;
  }
}
