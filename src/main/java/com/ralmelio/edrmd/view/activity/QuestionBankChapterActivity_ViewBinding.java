/*
 * Binds QuestionBankChapterActivity's five view fields by id from a source view and forwards taps
 * on the back view to the activity's onClick. unbind clears those fields and the listener, and
 * throws if it is called a second time.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionBankChapterActivity_ViewBinding implements Unbinder {
  private QuestionBankChapterActivity target;

  /**
   * Keeps the back view so unbind can remove its listener; the activity has no field for it.
   */
  private View view2131296649;

  @UiThread
  public QuestionBankChapterActivity_ViewBinding(QuestionBankChapterActivity target) {
    // Searches the activity's decor view, so the ids are resolved against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankChapterActivity_ViewBinding(final QuestionBankChapterActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.nete_recycler = Utils.findRequiredViewAsType(source, R.id.nete_recycler, "field 'nete_recycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.right_content = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'right_content'", TextView.class);
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    // Only back gets a click listener; right_content is bound as a field, but its taps are not
    // routed to onClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankChapterActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.nete_recycler = null;
    target.head_title = null;
    target.right_content = null;
    target.left_content = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
