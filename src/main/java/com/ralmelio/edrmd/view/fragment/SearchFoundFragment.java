/*
 * Shows a combined search summary for one keyword: up to two questions, two graphs and two news
 * items. Each kind has its own section with a total count and a link to the full list. initView
 * reads the keyword and wires pull-to-refresh, and initData sets up the three lists and their
 * adapters before sending the first request. initInternet posts one request for all three
 * categories. Its callback fills each adapter, hides empty sections, and shows no_content when
 * every section is empty or the reply is unusable. Tapping a section's count opens the matching
 * full-result activity with the same keyword.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.SearchMapHolder;
import com.ralmelio.edrmd.holder.SearchNewsHolder;
import com.ralmelio.edrmd.holder.SearchQuestionHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.SearchBean;
import com.ralmelio.edrmd.responsetentity.SearchGraphBean;
import com.ralmelio.edrmd.responsetentity.SearchNewsBean;
import com.ralmelio.edrmd.responsetentity.SearchQuestionBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.SearchMapAllActivity;
import com.ralmelio.edrmd.view.activity.SearchNewsAllActivity;
import com.ralmelio.edrmd.view.activity.SearchQuestionAllActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：<br/>
 * 搜索结果-发现
 */
public class SearchFoundFragment extends BaseFragment {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.no_content)
    TextView no_content;

    @BindView(R.id.search_question_recycler)
    RecyclerView search_question_recycler;
    @BindView(R.id.search_question_layout)
    RelativeLayout search_question_layout;
    @BindView(R.id.search_question_more)
    TextView search_question_more;

    @BindView(R.id.search_map_recycler)
    RecyclerView search_map_recycler;
    @BindView(R.id.search_map_more)
    TextView search_map_more;
    @BindView(R.id.search_map_layout)
    RelativeLayout search_map_layout;

    @BindView(R.id.search_news_recycler)
    RecyclerView search_news_recycler;
    @BindView(R.id.search_news_more)
    TextView search_news_more;
    @BindView(R.id.search_news_layout)
    RelativeLayout search_news_layout;

    private BaseRecyclerAdapter<SearchQuestionBean> questionAdapter;
    private BaseRecyclerAdapter<SearchGraphBean> mapAdapter;
    private BaseRecyclerAdapter<SearchNewsBean> newsAdapter;
    /**
     * Holds the most recent successful result and is replaced on each successful reply.
     */
    private SearchBean beans;

    private String keyword = null;

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments, keyword stays null, no refresh listener is set, and load-more is left
        // at its default.
        if (arguments == null) {
            return;
        }
        keyword = arguments.getString("keyword");
        // Load-more is turned off because the request has no paging; the listener below would only
        // reload the same summary.
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initInternet();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initInternet();
            }
        });
    }


    @Override
    protected void initData() {
        //问题
        search_question_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // These adapters are created without a backing list, and each reply hands them data
        // through setData.
        questionAdapter = new BaseRecyclerAdapter<>(R.layout.item_search_problem, SearchQuestionHolder.class);
        search_question_recycler.setAdapter(questionAdapter);

        //导图
        search_map_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mapAdapter = new BaseRecyclerAdapter<>(R.layout.item_search_map, SearchMapHolder.class);
        search_map_recycler.setAdapter(mapAdapter);

        //新闻
        search_news_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new BaseRecyclerAdapter<>(R.layout.item_search_news, SearchNewsHolder.class);
        search_news_recycler.setAdapter(newsAdapter);
        initInternet();
    }

    @OnClick({R.id.search_question_more, R.id.search_map_more, R.id.search_news_more})
    void onSerachOnClick(View view) {
        switch (view.getId()) {
            case R.id.search_question_more: {
                seeAllSearch(SearchQuestionAllActivity.class);
            }
            break;
            case R.id.search_map_more: {
                seeAllSearch(SearchMapAllActivity.class);
            }
            break;
            case R.id.search_news_more: {
                seeAllSearch(SearchNewsAllActivity.class);
            }
            break;
        }
    }

    private void seeAllSearch(Class c) {
        // The activity receives the keyword under the key "keyword", the same key this fragment
        // reads from its own arguments.
        Intent intent = new Intent(getContext(), c);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    /**
     * Refresh and load-more both call this method, so every call fetches the whole summary again
     * rather than a further page.
     */
    private void initInternet() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getContext(), "userId", ""));
        params.put("token", SPUtils.get(getContext(), "usertoken", ""));
        // Asks for two items in each category. Each section's text shows the server's total rather
        // than the number of rows shown.
        params.put("questionNum", "2");
        params.put("graphNum", "2");
        params.put("newsNum", "2");
        params.put("keyword", keyword);
        MyApplication.myOkHttp.post()
                .url("http://app.service.example/App/search/global")
                .jsonParams(GsonUtil.mapToJson(params))
                .enqueue(new GsonResponseHandler<BaseRespose<SearchBean>>() {

                    @Override
                    public void onSuccess(int statusCode, BaseRespose<SearchBean> response) {
                        // Drops replies that arrive after the view is destroyed, because the bound
                        // widgets are no longer usable then.
                        if (getView() == null) {
                            return;
                        }
                        if (response.success() && response.getData() != null) {
                            beans = response.getData();
                            // Each flag ends up true only when its section was hidden because its
                            // list was null or empty.
                            boolean ques = false;
                            boolean graph = false;
                            boolean news = false;
                            if (beans.getQuestionData() != null && beans.getQuestionData().size() != 0) {
                                ques = false;
                                questionAdapter.setData(beans.getQuestionData());
                                search_question_layout.setVisibility(View.VISIBLE);
                                // The count text is "共" + total + "篇"; for example, a total of 15
                                // gives 共15篇 even though at most two rows are listed.
                                search_question_more.setText("共" + beans.getQuestionTotal() + "篇");
                            } else {
                                search_question_layout.setVisibility(View.GONE);
                                ques = true;
                            }
                            // Example: two questions with a total of 15, an empty graph list and
                            // null news. The question section shows with 共15篇, the other two
                            // sections are hidden, and since not every flag is true, no_content
                            // stays hidden.
                            if (beans.getGraphData() != null && beans.getGraphData().size() != 0) {
                                graph = false;
                                search_map_layout.setVisibility(View.VISIBLE);
                                mapAdapter.setData(beans.getGraphData());
                                search_map_more.setText("共" + beans.getGraphTotal() + "张");
                            } else {
                                search_map_layout.setVisibility(View.GONE);
                                graph = true;
                            }
                            if (beans.getNewsData() != null && beans.getNewsData().size() != 0) {
                                news = false;
                                search_news_layout.setVisibility(View.VISIBLE);
                                newsAdapter.setData(beans.getNewsData());
                                search_news_more.setText("共" + beans.getNewsTotal() + "篇");
                            } else {
                                search_news_layout.setVisibility(View.GONE);
                                news = true;
                            }

                            if (ques && graph && news) {
                            no_content.setVisibility(View.VISIBLE);
                            } else {
                                no_content.setVisibility(View.GONE);
                            }
                        } else {
                            // An unsuccessful reply, or one without data, shows no_content but
                            // leaves any sections from an earlier result as they were.
                            no_content.setVisibility(View.VISIBLE);
                        }
                        // The Refreshing case falls through, so both finishRefresh and
                        // finishLoadMore run. States other than these two finish nothing here.
                        switch (mRefresh.getState()) {
                            case Refreshing:
                                mRefresh.finishRefresh();
                            case RefreshFinish:
                                mRefresh.finishLoadMore();
                                break;
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A failed request leaves the sections and no_content unchanged. It only
                        // stops the refresh indicator and shows a toast with the message joined
                        // directly to the status code.
                        if (mRefresh != null)
                        switch (mRefresh.getState()) {
                            case Refreshing:
                                mRefresh.finishRefresh();
                            case RefreshFinish:
                                mRefresh.finishLoadMore();
                                break;
                        }
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });
    }

    @Override
    public int initLayout() {
        // fragment_search_found must hold every id bound above, including all three sections and
        // their count views.
        return R.layout.fragment_search_found;
    }
}
