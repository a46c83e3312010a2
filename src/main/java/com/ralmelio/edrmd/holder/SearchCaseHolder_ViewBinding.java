/*
 * Connects a SearchCaseHolder to its row views: the constructor looks up the title, description
 * and image views by id and routes clicks on the row layout to onClick. unbind later reverses all
 * of this. The case layout view is kept in a field only so unbind can detach its listener.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class SearchCaseHolder_ViewBinding implements Unbinder {
  private SearchCaseHolder target;

  private View caseLayout;

  public SearchCaseHolder_ViewBinding(final SearchCaseHolder target, View source) {
    this.target = target;

    View view;
    target.case_title = Utils.findRequiredViewAsType(source, R.id.case_title, "field 'case_title'", TextView.class);
    target.case_describe = Utils.findRequiredViewAsType(source, R.id.case_describe, "field 'case_describe'", TextView.class);
    target.case_img = Utils.findRequiredViewAsType(source, R.id.case_img, "field 'case_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.case_layout, "method 'onClick'");
    caseLayout = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap starts the details screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCaseHolder target = this.target;
    // Setting target to null before clearing the fields makes a second unbind fail here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.case_title = null;
    target.case_describe = null;
    target.case_img = null;

    caseLayout.setOnClickListener(null);
    caseLayout = null;
  }
}
