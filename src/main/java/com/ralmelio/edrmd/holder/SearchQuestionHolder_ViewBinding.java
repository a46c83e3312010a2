/*
 * Connects a SearchQuestionHolder to its item view. The constructor looks up each bound view by id
 * inside source, casts it to the field's type and stores it in the holder. It then installs a
 * click listener on the R.id.layout view that calls the holder's OnClick. unbind reverses this by
 * nulling the holder's view fields and detaching the listener, and it may run only once for each
 * binding.
 */
package com.ralmelio.edrmd.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.shuyu.textutillib.RichTextView;

public class SearchQuestionHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private SearchQuestionHolder target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View layoutView;

  public SearchQuestionHolder_ViewBinding(final SearchQuestionHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field when the id is absent from
    // source or the view has another type, so the layout must contain every one of these views.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.problem_title = Utils.findRequiredViewAsType(source, R.id.problem_title, "field 'problem_title'", TextView.class);
    target.problem_describe = Utils.findRequiredViewAsType(source, R.id.problem_describe, "field 'problem_describe'", RichTextView.class);
    target.problem_img = Utils.findRequiredViewAsType(source, R.id.problem_img, "field 'problem_img'", ImageView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", LinearLayout.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", LinearLayout.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", LinearLayout.class);
    target.zero = Utils.findRequiredViewAsType(source, R.id.zero, "field 'zero'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'OnClick'");
    layoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has re-enabled
    // it after the previous one, so a quick double tap starts the answer screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchQuestionHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_img = null;
    target.user_name = null;
    target.time_tv = null;
    target.problem_title = null;
    target.problem_describe = null;
    target.problem_img = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.zero = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
