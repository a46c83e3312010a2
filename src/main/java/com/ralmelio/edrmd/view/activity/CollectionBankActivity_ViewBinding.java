/*
 * Connects CollectionBankActivity to its layout. Six fields are looked up in source and cast to
 * their types, and the back view gets a debounced listener that calls onClick. The one-argument
 * constructor uses the activity's window decor view as source. unbind() clears the fields and the
 * listener, and throws if the bindings were already cleared.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionBankActivity_ViewBinding implements Unbinder {
  private CollectionBankActivity target;

  /**
   * Kept only so unbind() can remove the back view's listener.
   */
  private View view2131296649;

  public CollectionBankActivity_ViewBinding(CollectionBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionBankActivity_ViewBinding(final CollectionBankActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.nete_recycler = Utils.findRequiredViewAsType(source, R.id.nete_recycler, "field 'nete_recycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.right_content = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'right_content'", TextView.class);
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    target.normal_layout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normal_layout'", LinearLayout.class);
    // The back view is bound for its click alone; no field receives it.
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
  public void unbind() {
    CollectionBankActivity target = this.target;
    // The first call nulls target, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.nete_recycler = null;
    target.head_title = null;
    target.right_content = null;
    target.left_content = null;
    target.normal_layout = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
