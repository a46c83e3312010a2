/*
 * Wires a SearchFoundFragment to its inflated layout. The constructor looks up each required child
 * view under source, casts it to the field's type and stores it in the fragment. It also gives the
 * three "more" text views click listeners that all forward to onSerachOnClick. unbind reverses
 * this by clearing the fragment's fields and removing those listeners. It may run only once per
 * binding, because the first call sets target to null.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFoundFragment_ViewBinding implements Unbinder {
  private SearchFoundFragment target;

  /**
   * Kept here as well as in the fragment so that unbind can still remove the listeners after the
   * fragment's fields are nulled.
   */
  private View questionMoreView;
  private View mapMoreView;
  private View newsMoreView;

  public SearchFoundFragment_ViewBinding(final SearchFoundFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.search_question_recycler = Utils.findRequiredViewAsType(source, R.id.search_question_recycler, "field 'search_question_recycler'", RecyclerView.class);
    target.search_question_layout = Utils.findRequiredViewAsType(source, R.id.search_question_layout, "field 'search_question_layout'", RelativeLayout.class);
    // Fetched first as a plain View so the same reference can be cast into the field, remembered
    // for unbind and given the click listener. findRequiredView throws if the id is missing from
    // source.
    View view = Utils.findRequiredView(source, R.id.search_question_more, "field 'search_question_more' and method 'onSerachOnClick'");
    target.search_question_more = Utils.castView(view, R.id.search_question_more, "field 'search_question_more'", TextView.class);
    questionMoreView = view;
    // DebouncingOnClickListener holds back further clicks until the current one has been handled.
    // All three more buttons share onSerachOnClick, so the handler has to tell them apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSerachOnClick(clicked);
      }
    });
    target.search_map_recycler = Utils.findRequiredViewAsType(source, R.id.search_map_recycler, "field 'search_map_recycler'", RecyclerView.class);
    // The view local is reused for each clickable view. Each value is stored in its field and in
    // its own member before the next lookup overwrites the local.
    view = Utils.findRequiredView(source, R.id.search_map_more, "field 'search_map_more' and method 'onSerachOnClick'");
    target.search_map_more = Utils.castView(view, R.id.search_map_more, "field 'search_map_more'", TextView.class);
    mapMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSerachOnClick(clicked);
      }
    });
    target.search_map_layout = Utils.findRequiredViewAsType(source, R.id.search_map_layout, "field 'search_map_layout'", RelativeLayout.class);
    target.search_news_recycler = Utils.findRequiredViewAsType(source, R.id.search_news_recycler, "field 'search_news_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_news_more, "field 'search_news_more' and method 'onSerachOnClick'");
    target.search_news_more = Utils.castView(view, R.id.search_news_more, "field 'search_news_more'", TextView.class);
    newsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSerachOnClick(clicked);
      }
    });
    target.search_news_layout = Utils.findRequiredViewAsType(source, R.id.search_news_layout, "field 'search_news_layout'", RelativeLayout.class);
    target.no_content = Utils.findRequiredViewAsType(source, R.id.no_content, "field 'no_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFoundFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.search_question_recycler = null;
    target.search_question_layout = null;
    target.search_question_more = null;
    target.search_map_recycler = null;
    target.search_map_more = null;
    target.search_map_layout = null;
    target.search_news_recycler = null;
    target.search_news_more = null;
    target.search_news_layout = null;
    target.no_content = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    questionMoreView.setOnClickListener(null);
    questionMoreView = null;
    mapMoreView.setOnClickListener(null);
    mapMoreView = null;
    newsMoreView.setOnClickListener(null);
    newsMoreView = null;
  }
}
