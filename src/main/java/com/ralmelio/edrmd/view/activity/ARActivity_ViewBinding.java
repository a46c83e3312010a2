/*
 * Binds ARActivity's views by id onto its fields and routes the back button to onClickBt; unbind
 * undoes both.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class ARActivity_ViewBinding implements Unbinder {
  private ARActivity target;

  private View backView;

  @UiThread
  public ARActivity_ViewBinding(ARActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ARActivity_ViewBinding(final ARActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.ar_tip_tv = Utils.findRequiredViewAsType(source, R.id.ar_tip_tv, "field 'ar_tip_tv'", TextView.class);
    target.ar_recycler = Utils.findRequiredViewAsType(source, R.id.ar_recycler, "field 'ar_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBt'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ARActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_title = null;
    target.ar_tip_tv = null;
    target.ar_recycler = null;

    // Removing the listener stops the view from holding the activity through its click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
