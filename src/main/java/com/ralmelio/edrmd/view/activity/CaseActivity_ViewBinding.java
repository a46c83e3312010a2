/*
 * Binds CaseActivity's pager, tab layout, title and search icon from a source view. Clicks on the
 * search icon, the category menu and the back view are routed to the activity's onClick, which
 * tells them apart by id. unbind clears the four fields and detaches all three listeners, and it
 * can succeed only once.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;

public class CaseActivity_ViewBinding implements Unbinder {
  private CaseActivity target;

  private View view2131297282;

  private View view2131296402;

  private View view2131296649;

  public CaseActivity_ViewBinding(CaseActivity target) {
    // The search root is the window decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CaseActivity_ViewBinding(final CaseActivity target, View source) {
    this.target = target;

    View view;
    target.case_vp = Utils.findRequiredViewAsType(source, R.id.case_vp, "field 'case_vp'", ViewPager.class);
    target.case_tab = Utils.findRequiredViewAsType(source, R.id.case_tab, "field 'case_tab'", TabLayout.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // The search icon is both a field and a click target, so one lookup fills the field and is
    // also kept in view2131297282 for unbind.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'right_img' and method 'onClick'");
    target.right_img = Utils.castView(view, R.id.right_img, "field 'right_img'", ImageView.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The menu and back views have no fields, and their references are held only so that unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.case_menu, "method 'onClick'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CaseActivity target = this.target;
    // A second unbind throws here instead of calling methods on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.case_vp = null;
    target.case_tab = null;
    target.head_title = null;
    target.right_img = null;

    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
