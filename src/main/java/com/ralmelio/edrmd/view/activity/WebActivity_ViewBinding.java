/*
 * Lookups run in one pass under the given root, and each is required, so a layout missing any id,
 * or holding a view of another type, fails at binding time rather than when the activity touches
 * the field. Five views share one debounced click path into onViewClicked, which has to tell them
 * apart from the view it is given. Three of them are also activity fields, while catalog_menu and
 * camera_ar are reached only through their listeners. unbind nulls every field, detaches the five
 * listeners and refuses to run twice.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.NestedWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds WebActivity's 18 views (declared with the ButterKnife 7 @Bind) and routes clicks on
 * headImgback, catalog_menu, camera_ar, menu_directory_tv and note_details_img to onViewClicked.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  // Views with click listeners, released in unbind()
  private View headImgbackClickView;
  private View catalogMenuClickView;
  private View cameraArClickView;
  private View menuDirectoryTvClickView;
  private View noteDetailsImgClickView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'main_content'", CoordinatorLayout.class);
    target.webSmartrefresh = Utils.findRequiredViewAsType(source, R.id.web_smartrefresh, "field 'webSmartrefresh'", SmartRefreshLayout.class);
    target.note_title = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'note_title'", TextView.class);
    target.note_guide_tv = Utils.findRequiredViewAsType(source, R.id.note_guide_tv, "field 'note_guide_tv'", TextView.class);
    target.note_study_number_tv = Utils.findRequiredViewAsType(source, R.id.note_study_number_tv, "field 'note_study_number_tv'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // note_details_img is both a field and a click target: one untyped lookup is cast for the
    // field and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.note_details_img, "field 'note_details_img' and method 'onViewClicked'");
    target.note_details_img = Utils.castView(view, R.id.note_details_img, "field 'note_details_img'", ImageView.class);
    noteDetailsImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.catalog_recycler = Utils.findRequiredViewAsType(source, R.id.catalog_recycler, "field 'catalog_recycler'", RecyclerView.class);
    target.note_details_title = Utils.findRequiredViewAsType(source, R.id.note_details_title, "field 'note_details_title'", TextView.class);
    // Same pattern as note_details_img: menu_directory_tv feeds both the field and a listener.
    view = Utils.findRequiredView(source, R.id.menu_directory_tv, "field 'menu_directory_tv' and method 'onViewClicked'");
    target.menu_directory_tv = Utils.castView(view, R.id.menu_directory_tv, "field 'menu_directory_tv'", TextView.class);
    menuDirectoryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.top_ite_decoration = Utils.findRequiredViewAsType(source, R.id.top_ite_decoration, "field 'top_ite_decoration'", RelativeLayout.class);
    target.buttolayout = Utils.findRequiredViewAsType(source, R.id.buttolayout, "field 'buttolayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    // headImgback follows the same field-plus-listener pattern.
    view = Utils.findRequiredView(source, R.id.headImgback, "field 'headImgback' and method 'onViewClicked'");
    target.headImgback = Utils.castView(view, R.id.headImgback, "field 'headImgback'", ImageView.class);
    headImgbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The webView id must hold the project's NestedWebView, not a plain WebView, or the typed
    // lookup throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NestedWebView.class);
    target.video_frame_layout = Utils.findRequiredViewAsType(source, R.id.video_frame_layout, "field 'video_frame_layout'", FrameLayout.class);
    // catalog_menu and camera_ar get listeners only; the activity holds no field for them, so only
    // this binding can release their listeners.
    view = Utils.findRequiredView(source, R.id.catalog_menu, "method 'onViewClicked'");
    catalogMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_ar, "method 'onViewClicked'");
    cameraArClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the exception above rather than a second
    // round of nulling.
    this.target = null;

    target.main_content = null;
    target.webSmartrefresh = null;
    target.note_title = null;
    target.note_guide_tv = null;
    target.note_study_number_tv = null;
    target.drawerLayout = null;
    target.note_details_img = null;
    target.catalog_recycler = null;
    target.note_details_title = null;
    target.menu_directory_tv = null;
    target.iv_arrow = null;
    target.top_ite_decoration = null;
    target.buttolayout = null;
    target.progressBar = null;
    target.head_title = null;
    target.headImgback = null;
    target.webView = null;
    target.video_frame_layout = null;

    // Detaching the listeners stops released views from calling back into the activity after
    // unbind.
    headImgbackClickView.setOnClickListener(null);
    headImgbackClickView = null;
    catalogMenuClickView.setOnClickListener(null);
    catalogMenuClickView = null;
    cameraArClickView.setOnClickListener(null);
    cameraArClickView = null;
    menuDirectoryTvClickView.setOnClickListener(null);
    menuDirectoryTvClickView = null;
    noteDetailsImgClickView.setOnClickListener(null);
    noteDetailsImgClickView = null;
  }
}
