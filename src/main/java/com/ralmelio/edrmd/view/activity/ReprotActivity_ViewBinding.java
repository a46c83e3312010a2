/*
 * Binds the report screen's views into fields of a ReprotActivity and routes clicks on the back
 * image and the commit button to its onViewClicked method. unbind undoes all of it. Every lookup
 * is a required one, so construction raises an error if any id is missing under the root view. The
 * binding must therefore be made after the activity's layout is in place.
 */
package com.ralmelio.edrmd.view.activity;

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

public class ReprotActivity_ViewBinding implements Unbinder {
  private ReprotActivity target;

  /**
   * Holds the back image so unbind can detach its click listener.
   */
  private View view2131296649;

  /**
   * Holds the commit button for the same reason.
   */
  private View view2131296478;

  public ReprotActivity_ViewBinding(ReprotActivity target) {
    // The window's decor view is the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public ReprotActivity_ViewBinding(final ReprotActivity target, View source) {
    this.target = target;

    View view;
    target.etSuggestContent = Utils.findRequiredViewAsType(source, R.id.et_suggest_content, "field 'etSuggestContent'", EditText.class);
    target.rvSuggestSelectimg = Utils.findRequiredViewAsType(source, R.id.rv_suggest_selectimg, "field 'rvSuggestSelectimg'", RecyclerView.class);
    target.gvSuggestType = Utils.findRequiredViewAsType(source, R.id.gv_suggest_type, "field 'gvSuggestType'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.head_imgback, "field 'head_imgback' and method 'onViewClicked'");
    target.head_imgback = Utils.castView(view, R.id.head_imgback, "field 'head_imgback'", ImageView.class);
    view2131296649 = view;
    // DebouncingOnClickListener ignores a rapid repeat click before passing it to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // The commit button is wired to the click handler but is not stored in any activity field.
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
  public void unbind() {
    ReprotActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSuggestContent = null;
    target.rvSuggestSelectimg = null;
    target.gvSuggestType = null;
    target.head_imgback = null;
    target.head_title = null;

    // Removing the listeners drops the anonymous classes' references to the detached activity.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
