/*
 * Assigns SearchActivity's eleven view fields by looking them up under a root view. It sends
 * clicks on five views (clear text, back, clear history, search button and refresh hot words) to
 * onSerachOnClick, which switches on the clicked id. Each clickable view is kept in a field of
 * this binding so unbind can remove its listener. unbind also nulls the activity's view fields,
 * and it may run only once.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131296333;

  private View view2131296461;

  private View view2131297329;

  private View view2131297251;

  private View view2131296458;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.serach_edit = Utils.findRequiredViewAsType(source, R.id.serach_edit, "field 'serach_edit'", EditText.class);
    // This view is both stored on the activity and clickable, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.clear_content_img, "field 'clear_content_img' and method 'onSerachOnClick'");
    target.clear_content_img = Utils.castView(view, R.id.clear_content_img, "field 'clear_content_img'", ImageView.class);
    // Kept so unbind can remove its listener.
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSerachOnClick(p0);
      }
    });
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    target.trace_layout = Utils.findRequiredViewAsType(source, R.id.trace_layout, "field 'trace_layout'", RelativeLayout.class);
    // R.id.flowlayout is the flow that holds the search-history labels.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.hot_words_flowlayout = Utils.findRequiredViewAsType(source, R.id.hot_words_flowlayout, "field 'hot_words_flowlayout'", FlowLayout.class);
    target.search_before = Utils.findRequiredViewAsType(source, R.id.search_before, "field 'search_before'", LinearLayout.class);
    target.search_after = Utils.findRequiredViewAsType(source, R.id.search_after, "field 'search_after'", LinearLayout.class);
    target.no_content = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'no_content'", TextView.class);
    target.video_tab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'video_tab'", TabLayout.class);
    target.video_vp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'video_vp'", ViewPager.class);
    // The back, clear-history, search and refresh views are click-only and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onSerachOnClick'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSerachOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_trace, "method 'onSerachOnClick'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSerachOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bt, "method 'onSerachOnClick'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSerachOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_hot_words, "method 'onSerachOnClick'");
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSerachOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serach_edit = null;
    target.clear_content_img = null;
    target.search_layout = null;
    target.trace_layout = null;
    target.mFlowLayout = null;
    target.hot_words_flowlayout = null;
    target.search_before = null;
    target.search_after = null;
    target.no_content = null;
    target.video_tab = null;
    target.video_vp = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
  }
}
