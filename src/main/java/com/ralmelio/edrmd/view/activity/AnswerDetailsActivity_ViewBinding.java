/*
 * Binds AnswerDetailsActivity's list, refresh layout, header title and two header image views from
 * a root view, and clears them on unbind. head_back and right_img are kept as fields and both send
 * their clicks, through debouncing listeners, to the single onClick method. That method must tell
 * the two apart by view id. unbind may run only once; a second call throws.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  private AnswerDetailsActivity target;

  private View view2131296649;

  private View view2131297282;

  @UiThread
  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.detailsRecyclerviewl = Utils.findRequiredViewAsType(source, R.id.details_recyclerviewl, "field 'detailsRecyclerviewl'", RecyclerView.class);
    target.detailsSmartrefresh = Utils.findRequiredViewAsType(source, R.id.details_smartrefresh, "field 'detailsSmartrefresh'", SmartRefreshLayout.class);
    // The view is looked up once and then cast. The same view serves as both a typed field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onClick'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The field headShare is bound to the view with id right_img.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'headShare' and method 'onClick'");
    target.headShare = Utils.castView(view, R.id.right_img, "field 'headShare'", ImageView.class);
    view2131297282 = view;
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
    AnswerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners detached, so the views and the activity stop referring to
    // each other after unbind.
    target.detailsRecyclerviewl = null;
    target.detailsSmartrefresh = null;
    target.headBack = null;
    target.headTitle = null;
    target.headShare = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
  }
}
