/*
 * Wires QuestionBankFragment's widgets and click handling to a root view, and later undoes that
 * wiring. The constructor looks up each required id under source, casts it to the declared widget
 * type and stores it in the fragment's fields. Five clickable views get a debounced listener that
 * passes the clicked view to the fragment's single onClickbt handler, so that handler must branch
 * on the view it receives. Those five views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind nulls the fragment's widget fields and the listeners, and it
 * may run only once: a second call throws.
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

public class QuestionBankFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private QuestionBankFragment target;

  /**
   * Holds the refresh_bt view so unbind can clear its click listener. The other view fields below
   * do the same for their own clickable views.
   */
  private View view2131297250;

  private View view2131297584;

  private View view2131297265;

  private View view2131297230;

  private View view2131296469;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a null field in the fragment.
   */
  public QuestionBankFragment_ViewBinding(final QuestionBankFragment target, View source) {
    this.target = target;

    View view;
    target.test_type_tv = Utils.findRequiredViewAsType(source, R.id.test_type_tv, "field 'test_type_tv'", TextView.class);
    target.current_number_tv = Utils.findRequiredViewAsType(source, R.id.current_number_tv, "field 'current_number_tv'", TextView.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    target.rlTestAnswer = Utils.findRequiredViewAsType(source, R.id.rl_test_answer, "field 'rlTestAnswer'", RelativeLayout.class);
    target.tvTestCorrect = Utils.findRequiredViewAsType(source, R.id.tv_test_correct, "field 'tvTestCorrect'", TextView.class);
    target.analysis_tv = Utils.findRequiredViewAsType(source, R.id.analysis_tv, "field 'analysis_tv'", TextView.class);
    target.keyPoint_tv = Utils.findRequiredViewAsType(source, R.id.keyPoint_tv, "field 'keyPoint_tv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_test_test, "field 'nestedScrollView'", NestedScrollView.class);
    // refresh_bt is both stored as a field and given a click listener. The view is therefore
    // looked up once and then cast separately.
    view = Utils.findRequiredView(source, R.id.refresh_bt, "field 'refresh_bt' and method 'onClickbt'");
    target.refresh_bt = Utils.castView(view, R.id.refresh_bt, "field 'refresh_bt'", Button.class);
    view2131297250 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap reaches
    // onClickbt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    target.tvTestMyanswer = Utils.findRequiredViewAsType(source, R.id.tv_test_myanswer, "field 'tvTestMyanswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_submit, "field 'tv_test_submit' and method 'onClickbt'");
    target.tv_test_submit = Utils.castView(view, R.id.tv_test_submit, "field 'tv_test_submit'", Button.class);
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    target.test_recycler = Utils.findRequiredViewAsType(source, R.id.test_recycler, "field 'test_recycler'", RecyclerView.class);
    target.collection_img = Utils.findRequiredViewAsType(source, R.id.collection_img, "field 'collection_img'", ImageView.class);
    target.switch_view = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switch_view'", SwitchView.class);
    // report_tv, question_card_tv and collection_layout only get listeners. The fragment keeps no
    // field for any of them.
    view = Utils.findRequiredView(source, R.id.report_tv, "method 'onClickbt'");
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_card_tv, "method 'onClickbt'");
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'onClickbt'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionBankFragment target = this.target;
    // A second unbind, or any unbind after the target was cleared, throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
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

    // Detaching the listeners drops the anonymous handlers' reference to the fragment, so these
    // views no longer hold it.
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
