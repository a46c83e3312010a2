/*
 * Binds a HomeFragment to its inflated layout. The constructor finds each required view under the
 * source view, stores it in the fragment's fields, and gives eleven clickable views a debouncing
 * listener that forwards every tap to the fragment's single onClick method. Those eleven clickable
 * views are also kept in this object's own fields, because six of them (news, case, map type,
 * case-all, search and test type) have no field on the fragment. unbind undoes the constructor: it
 * clears the fragment's fields and removes each listener, and it may run only once.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks this field for null to detect a second
   * call.
   */
  private HomeFragment target;

  /**
   * Each of these fields holds a clickable view so that unbind can remove its listener later. The
   * four promote images and module_layout are also stored on the fragment; the other six exist
   * only here.
   */
  private View view2131297206;

  private View view2131297208;

  private View view2131297207;

  private View view2131297205;

  private View view2131296959;

  private View view2131297062;

  private View view2131296398;

  private View view2131296937;

  private View view2131296388;

  private View view2131296655;

  private View view2131297488;

  /**
   * Every findRequired call throws an exception naming the field or method in its description
   * string if the id is absent under source, so the layout must contain every id used below.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.free_recycler = Utils.findRequiredViewAsType(source, R.id.free_recycler, "field 'free_recycler'", RecyclerView.class);
    // The view is found untyped and then cast, instead of being found already typed, because the
    // same instance serves both as a typed fragment field and as a click target.
    view = Utils.findRequiredView(source, R.id.promote_img_one, "field 'promote_img_one' and method 'onClick'");
    target.promote_img_one = Utils.castView(view, R.id.promote_img_one, "field 'promote_img_one'", ImageView.class);
    view2131297206 = view;
    // A DebouncingOnClickListener ignores a tap that arrives while an earlier click is still being
    // processed, so quick repeated taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promote_img_two, "field 'promote_img_two' and method 'onClick'");
    target.promote_img_two = Utils.castView(view, R.id.promote_img_two, "field 'promote_img_two'", ImageView.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promote_img_third, "field 'promote_img_third' and method 'onClick'");
    target.promote_img_third = Utils.castView(view, R.id.promote_img_third, "field 'promote_img_third'", ImageView.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promote_img_four, "field 'promote_img_four' and method 'onClick'");
    target.promote_img_four = Utils.castView(view, R.id.promote_img_four, "field 'promote_img_four'", ImageView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.case_recycler = Utils.findRequiredViewAsType(source, R.id.case_recycler, "field 'case_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.module_layout, "field 'module_layout' and method 'onClick'");
    target.module_layout = Utils.castView(view, R.id.module_layout, "field 'module_layout'", LinearLayout.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icon_recycler = Utils.findRequiredViewAsType(source, R.id.icon_recycler, "field 'icon_recycler'", RecyclerView.class);
    // From here on, views bind only to onClick and have no fragment field, so this object's field
    // is the only reference used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.news_layout, "method 'onClick'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_layout, "method 'onClick'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_type_layout, "method 'onClick'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.case_all, "method 'onClick'");
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_serach, "method 'onClick'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_type_layout, "method 'onClick'");
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four promote images are looked up a second time in the fixed order one, two, third,
    // four. So imageViews[0] is the same view as promote_img_one, and any code that maps an index
    // to an image relies on this order.
    target.imageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.promote_img_one, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.promote_img_two, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.promote_img_third, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.promote_img_four, "field 'imageViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fragment's fields can
    // still be cleared. A second call finds null and throws IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.banner = null;
    target.free_recycler = null;
    target.promote_img_one = null;
    target.promote_img_two = null;
    target.promote_img_third = null;
    target.promote_img_four = null;
    target.case_recycler = null;
    target.module_layout = null;
    target.icon_recycler = null;
    target.imageViews = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call back into the fragment.
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
  }
}
