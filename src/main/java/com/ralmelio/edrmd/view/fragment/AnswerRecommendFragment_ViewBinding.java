/*
 * ButterKnife binder for AnswerRecommendFragment that assigns its five view fields from the layout
 * and routes reload-button clicks to onViewClicked. Each lookup is required, so a missing id or a
 * mismatched type fails when binding. unbind clears the fields, removes the click listener through
 * the separately kept button view and clears its own target, so it can run only once per binding.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerRecommendFragment_ViewBinding implements Unbinder {
  private AnswerRecommendFragment target;

  /**
   * Kept apart from the target's field, because unbind nulls that field before it removes the
   * listener.
   */
  private View reloadButtonView;

  public AnswerRecommendFragment_ViewBinding(final AnswerRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.recommandRecycler = Utils.findRequiredViewAsType(source, R.id.recommand_recycler, "field 'recommandRecycler'", RecyclerView.class);
    target.recommandRefresh = Utils.findRequiredViewAsType(source, R.id.recommand_refresh, "field 'recommandRefresh'", SmartRefreshLayout.class);
    target.reloadHint = Utils.findRequiredViewAsType(source, R.id.reload_hint, "field 'reloadHint'", TextView.class);
    // One lookup as a plain View serves both the field cast and the click wiring, and the message
    // names both uses in any error text.
    view = Utils.findRequiredView(source, R.id.reload_button, "field 'reloadButton' and method 'onViewClicked'");
    target.reloadButton = Utils.castView(view, R.id.reload_button, "field 'reloadButton'", Button.class);
    reloadButtonView = view;
    // The debouncing wrapper ignores clicks that come too soon after a handled one, so a fast
    // double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reloadPage = Utils.findRequiredViewAsType(source, R.id.reload_page, "field 'reloadPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerRecommendFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommandRecycler = null;
    target.recommandRefresh = null;
    target.reloadHint = null;
    target.reloadButton = null;
    target.reloadPage = null;

    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
