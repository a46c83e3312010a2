/*
 * Binds a test fragment's layout to its fields and click handler. The constructor looks up each
 * view by id under the given root, casts it to the field's type and assigns it to the fragment. It
 * also attaches debouncing click listeners to five views, and all of them call the same onClickbt
 * with the clicked view. Those five views are kept here so that unbind can detach their listeners.
 * unbind clears every field it set, may run only once, and throws on a second call.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.duma.ld.mylibrary.SwitchView;

public class CollectionTestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, and a null value marks the
   * bindings as already cleared.
   */
  private CollectionTestFragment target;

  /**
   * Views that got a click listener, held only so unbind can remove the listener again; they are
   * set to null afterwards.
   */
  private View refreshBtView;
  private View tvTestSubmitView;
  private View reportTvView;
  private View questionCardTvView;
  private View collectionLayoutView;

  public CollectionTestFragment_ViewBinding(final CollectionTestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.test_type_tv = Utils.findRequiredViewAsType(source, R.id.test_type_tv, "field 'test_type_tv'", TextView.class);
    target.current_number_tv = Utils.findRequiredViewAsType(source, R.id.current_number_tv, "field 'current_number_tv'", TextView.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    target.rlTestAnswer = Utils.findRequiredViewAsType(source, R.id.rl_test_answer, "field 'rlTestAnswer'", RelativeLayout.class);
    target.tvTestCorrect = Utils.findRequiredViewAsType(source, R.id.tv_test_correct, "field 'tvTestCorrect'", TextView.class);
    target.analysis_tv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysis_tv'", TextView.class);
    target.keyPoint_tv = Utils.findRequiredViewAsType(source, R.id.keyPoint_tv, "field 'keyPoint_tv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_test_test, "field 'nestedScrollView'", NestedScrollView.class);
    // refresh_bt is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same object is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.refresh_bt, "field 'refresh_bt' and method 'onClickbt'");
    target.refresh_bt = Utils.castView(view, R.id.refresh_bt, "field 'refresh_bt'", Button.class);
    refreshBtView = view;
    // The debouncing listener filters rapid repeat clicks; every bound view forwards to onClickbt,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    target.tvTestMyanswer = Utils.findRequiredViewAsType(source, R.id.tv_test_myanswer, "field 'tvTestMyanswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_submit, "field 'tv_test_submit' and method 'onClickbt'");
    target.tv_test_submit = Utils.castView(view, R.id.tv_test_submit, "field 'tv_test_submit'", Button.class);
    tvTestSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    target.test_recycler = Utils.findRequiredViewAsType(source, R.id.test_recycler, "field 'test_recycler'", RecyclerView.class);
    target.collection_img = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'collection_img'", ImageView.class);
    target.switch_view = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switch_view'", SwitchView.class);
    // report_tv has no field in the fragment, so the view is only kept here for its listener; the
    // same holds for question_card_tv and collection_layout.
    view = Utils.findRequiredView(source, R.id.report_tv, "method 'onClickbt'");
    reportTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_card_tv, "method 'onClickbt'");
    questionCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'onClickbt'");
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the member first, so a repeated call hits the guard
    // below instead of clearing twice.
    CollectionTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test_type_tv = null;
    target.current_number_tv = null;
    target.tvTestTitle = null;
    target.rlTestAnswer = null;
    target.tvTestCorrect = null;
    target.analysis_tv = null;
    target.keyPoint_tv = null;
    target.nestedScrollView = null;
    target.refresh_bt = null;
    target.tvTestMyanswer = null;
    target.tv_test_submit = null;
    target.test_recycler = null;
    target.collection_img = null;
    target.switch_view = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment after unbinding.
    refreshBtView.setOnClickListener(null);
    refreshBtView = null;
    tvTestSubmitView.setOnClickListener(null);
    tvTestSubmitView = null;
    reportTvView.setOnClickListener(null);
    reportTvView = null;
    questionCardTvView.setOnClickListener(null);
    questionCardTvView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
  }
}
