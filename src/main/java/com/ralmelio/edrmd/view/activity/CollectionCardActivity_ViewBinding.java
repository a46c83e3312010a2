/*
 * Connects CollectionCardActivity's fields to the views of its layout and routes clicks on two of
 * those views to onClickBt. The constructor looks up each view under the source view and stores it
 * in the activity. unbind reverses this and may be called only once.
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

public class CollectionCardActivity_ViewBinding implements Unbinder {
  private CollectionCardActivity target;

  private View view2131297280;

  private View view2131296649;

  @UiThread
  public CollectionCardActivity_ViewBinding(CollectionCardActivity target) {
    // With no source given, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionCardActivity_ViewBinding(final CollectionCardActivity target, View source) {
    this.target = target;

    View view;
    target.nete_recycler = Utils.findRequiredViewAsType(source, R.id.nete_recycler, "field 'nete_recycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // right_content is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.right_content, "field 'right_content' and method 'onClickBt'");
    target.right_content = Utils.castView(view, R.id.right_content, "field 'right_content'", TextView.class);
    view2131297280 = view;
    // The debouncing listener ignores clicks that follow too closely on an accepted one, so a
    // double tap does not call onClickBt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    // cancel has no field on the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickBt'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBt(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionCardActivity target = this.target;
    // A second unbind fails at once because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nete_recycler = null;
    target.head_title = null;
    target.right_content = null;
    target.left_content = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks after unbinding.
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
