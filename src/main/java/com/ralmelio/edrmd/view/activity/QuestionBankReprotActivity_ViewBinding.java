/*
 * Connects QuestionBankReprotActivity's view fields to the views in its layout and routes clicks
 * on the back arrow and the submit button to onViewClicked. The constructor looks up each view by
 * id under a root view and assigns it. unbind reverses this once, clearing the fields and both
 * click listeners.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.CustomGridView;

public class QuestionBankReprotActivity_ViewBinding implements Unbinder {
  private QuestionBankReprotActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296649;

  private View view2131296478;

  @UiThread
  public QuestionBankReprotActivity_ViewBinding(QuestionBankReprotActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankReprotActivity_ViewBinding(final QuestionBankReprotActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the description string
    // goes into the message.
    target.etSuggestContent = Utils.findRequiredViewAsType(source, R.id.et_suggest_content, "field 'etSuggestContent'", EditText.class);
    target.rvSuggestSelectimg = Utils.findRequiredViewAsType(source, R.id.rv_suggest_selectimg, "field 'rvSuggestSelectimg'", RecyclerView.class);
    target.gvSuggestType = Utils.findRequiredViewAsType(source, R.id.gv_suggest_type, "field 'gvSuggestType'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.head_imgback, "field 'head_imgback' and method 'onViewClicked'");
    target.head_imgback = Utils.castView(view, R.id.head_imgback, "field 'head_imgback'", ImageView.class);
    view2131296649 = view;
    // The debouncing listener drops rapid repeat clicks, then hands the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // The submit button has no field; only its listener and the stored view are kept.
    view = Utils.findRequiredView(source, R.id.commit_reprot_bt, "method 'onViewClicked'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankReprotActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSuggestContent = null;
    target.rvSuggestSelectimg = null;
    target.gvSuggestType = null;
    target.head_imgback = null;
    target.head_title = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
