/*
 * Wires MainActivity's four bottom-tab TextViews to the activity and releases them again. The
 * constructor looks up each tab under the given root and stores it in the activity's field. It
 * also keeps its own reference to each tab and installs a debounced listener that forwards every
 * tab click to the single onTabClick, which must tell the tabs apart from the view it receives.
 * unbind reverses all of this and can run only once per binding, so a binding must be created
 * after the layout is inflated.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabHomeView;

  private View tabLearnView;

  private View tabAnswerView;

  private View tabMyView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Using the window's decor view as the root means the lookups search the whole content tree,
    // so setContentView must have run first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent, and castView throws if the view isn't a TextView, so a layout missing any tab fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'onTabClick'");
    target.tab_home = Utils.castView(view, R.id.tab_home, "field 'tab_home'", TextView.class);
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_learn, "field 'tab_learn' and method 'onTabClick'");
    target.tab_learn = Utils.castView(view, R.id.tab_learn, "field 'tab_learn'", TextView.class);
    tabLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_answer, "field 'tab_answer' and method 'onTabClick'");
    target.tab_answer = Utils.castView(view, R.id.tab_answer, "field 'tab_answer'", TextView.class);
    tabAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_my, "field 'tab_my' and method 'onTabClick'");
    target.tab_my = Utils.castView(view, R.id.tab_my, "field 'tab_my'", TextView.class);
    tabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_home = null;
    target.tab_learn = null;
    target.tab_answer = null;
    target.tab_my = null;

    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabLearnView.setOnClickListener(null);
    tabLearnView = null;
    tabAnswerView.setOnClickListener(null);
    tabAnswerView = null;
    tabMyView.setOnClickListener(null);
    tabMyView = null;
  }
}
