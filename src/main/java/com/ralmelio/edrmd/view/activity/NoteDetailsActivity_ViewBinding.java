/*
 * Connects NoteDetailsActivity's annotated fields and its onClick handler to the views of its
 * layout. Each required view is looked up by id from the given root, which defaults to the
 * window's decor view, and the lookup throws if a view is missing or has the wrong type. Four
 * views forward clicks to onClick: toolbar, see_all_synopsis and see_note are also stored in
 * activity fields, while title_layout is click-only. Each clickable view is kept here so unbind
 * can remove its listener after nulling the activity's fields, and unbind may run only once.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class NoteDetailsActivity_ViewBinding implements Unbinder {
  private NoteDetailsActivity target;

  /**
   * Keeps the toolbar so unbind can detach its click listener. Toolbar clicks reach onClick and
   * close the screen.
   */
  private View view2131297524;

  private View view2131297358;

  private View view2131297363;

  /**
   * Keeps title_layout, which has no activity field. Its clicks take the same path in onClick as
   * see_note.
   */
  private View view2131297518;

  @UiThread
  public NoteDetailsActivity_ViewBinding(NoteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailsActivity_ViewBinding(final NoteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.note_details_img = Utils.findRequiredViewAsType(source, R.id.note_details_img, "field 'note_details_img'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'appBarLayout'", AppBarLayout.class);
    // Found once as a plain view so the same reference can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onClick'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view2131297524 = view;
    // Each listener passes the clicked view to onClick, which switches on its id.
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.synopsis_tv = Utils.findRequiredViewAsType(source, R.id.synopsis_tv, "field 'synopsis_tv'", TextView.class);
    target.note_name_tv = Utils.findRequiredViewAsType(source, R.id.note_name_tv, "field 'note_name_tv'", TextView.class);
    target.study_number_tv = Utils.findRequiredViewAsType(source, R.id.study_number_tv, "field 'study_number_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_all_synopsis, "field 'see_all_synopsis' and method 'onClick'");
    target.see_all_synopsis = Utils.castView(view, R.id.see_all_synopsis, "field 'see_all_synopsis'", TextView.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_note, "field 'see_note' and method 'onClick'");
    target.see_note = Utils.castView(view, R.id.see_note, "field 'see_note'", TextView.class);
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_layout is looked up without a cast because only its click is bound.
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'onClick'");
    view2131297518 = view;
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
    NoteDetailsActivity target = this.target;
    // Calling unbind twice throws rather than touching fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.note_details_img = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.synopsis_tv = null;
    target.note_name_tv = null;
    target.study_number_tv = null;
    target.see_all_synopsis = null;
    target.see_note = null;

    // Listeners are removed so the views stop referring back to the activity once the target is
    // released.
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
  }
}
