/*
 * ButterKnife binder that fills AnswerFragment's four view fields from the inflated layout and
 * nulls them again on unbind. Each lookup is required, so a missing id or a view of the wrong type
 * fails at bind time rather than on first use.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    target.headSerach = Utils.findRequiredViewAsType(source, R.id.head_serach, "field 'headSerach'", ImageView.class);
    target.answerTab = Utils.findRequiredViewAsType(source, R.id.answer_tab, "field 'answerTab'", TabLayout.class);
    target.answerViewpager = Utils.findRequiredViewAsType(source, R.id.answer_viewpager, "field 'answerViewpager'", ViewPager.class);
    target.headEditorimg = Utils.findRequiredViewAsType(source, R.id.editorimg, "field 'headEditorimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    // A second unbind is rejected: the first one clears the target reference, so the next call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headSerach = null;
    target.answerTab = null;
    target.answerViewpager = null;
    target.headEditorimg = null;
  }
}
