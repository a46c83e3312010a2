/*
 * Binds BuyNoteActivity's six view fields (refresh layout, list, title, right and left texts, and
 * name) from a source view. It also wires the back view to the activity's onClick. unbind nulls
 * those fields and detaches the back listener, and a second call throws.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyNoteActivity_ViewBinding implements Unbinder {
  private BuyNoteActivity target;

  private View view2131296649;

  public BuyNoteActivity_ViewBinding(BuyNoteActivity target) {
    // The window decor view is the search root, so the activity's content must be set first, as
    // BuyNoteActivity.init does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BuyNoteActivity_ViewBinding(final BuyNoteActivity target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.nete_recycler = Utils.findRequiredViewAsType(source, R.id.nete_recycler, "field 'nete_recycler'", RecyclerView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.right_content = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'right_content'", TextView.class);
    target.left_content = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'left_content'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // Only the back view gets a click handler. It has no field of its own, so its reference is
    // kept in view2131296649 solely for unbind.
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
    BuyNoteActivity target = this.target;
    // Guards against unbinding twice, since the fields and listener below would already be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.nete_recycler = null;
    target.head_title = null;
    target.right_content = null;
    target.left_content = null;
    target.name_tv = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
