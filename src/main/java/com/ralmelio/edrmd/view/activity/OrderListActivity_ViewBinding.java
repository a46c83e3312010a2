/*
 * Connects an OrderListActivity to its layout views. The constructor looks up each required view
 * by resource id and stores it in the activity's fields. It attaches debounced click listeners
 * that forward taps on the right image and back views to the activity's onClick. It keeps the two
 * clickable views in its own fields so unbind can detach their listeners later. Binding must
 * happen after the activity's content view is set, and unbind works only once.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View view2131297282;

  private View view2131296649;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.nete_recycler = Utils.findRequiredViewAsType(source, R.id.nete_recycler, "field 'nete_recycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.right_content = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'right_content'", TextView.class);
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    // right_img is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'right_img' and method 'onClick'");
    target.right_img = Utils.castView(view, R.id.right_img, "field 'right_img'", ImageView.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    // The back view only gets a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second call throws instead of nulling fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.nete_recycler = null;
    target.head_title = null;
    target.right_content = null;
    target.left_content = null;
    target.right_img = null;
    target.empty_layout = null;

    // Clearing the listeners drops the anonymous classes' references to target, so the views no
    // longer reach the activity.
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
