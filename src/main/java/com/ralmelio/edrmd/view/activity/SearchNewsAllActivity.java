/*
 * Lists news items matching a search keyword from the launching intent, a page of 20 at a time,
 * with pull-to-refresh and load-more. Both gestures go through refreshData, which posts the
 * keyword, page number and stored user credentials as JSON and handles the reply on an
 * asynchronous callback. showPage is the page counter that refreshData and the load-more listener
 * share. It moves only after a successful reply, and the adapter is replaced on page 1 and
 * appended to on later pages.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.SearchNewsHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.SearchNewsBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNewsAllActivity extends BaseActivity {

    /**
     * Number of the last page that loaded successfully. Load-more asks for the page after it.
     */
    private int showPage = 1;
    private String keyword;
    private BaseRecyclerAdapter<SearchNewsBean> adapter;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.head_title)
    TextView head_title;

    @Override
    protected void init() {
        setContentView(R.layout.activity_search_case_all);
        ButterKnife.bind(this);
        // The keyword is read once here and sent unchanged with every page request.
        keyword=getIntent().getStringExtra("keyword");
        head_title.setText("相关资讯");
        // The request is asynchronous, so the adapter assigned below is in place before any
        // response handler uses it.
        mRefresh.autoRefresh();
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, once page 2 has loaded, showPage is 2 and this requests page 3. If
                // the request fails, showPage stays 2 and the next attempt asks for page 3 again.
                refreshData(showPage + 1);
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always starts over from page 1, which makes the handler
                // replace the list instead of appending to it.
                refreshData(1);
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(R.layout.item_search_news, SearchNewsHolder.class);
        mRecycler.setAdapter(adapter);

    }

    @OnClick({R.id.bt})
    void onClickbt(View view) {
        finish();
    }

    /**
     * Sends one page request. The page size is fixed at 20, and userId and token come from stored
     * preferences, with an empty string when they are absent.
     */
    private void refreshData(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(this,"userId",""));
        map.put("token", SPUtils.get(this,"usertoken",""));
        map.put("pageSize", "20");
        map.put("showPage", page);
        map.put("keyword", keyword);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("https://app.server.example/App_Api/search/news")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<SearchNewsBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<SearchNewsBean>> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                // Any page of 1 or less counts as a fresh load. Only the indicator
                                // for the action in progress is stopped here, and showPage is set
                                // to the page actually received.
                                if (page<=1){
                                    showPage = page;
                                    mRefresh.finishRefresh();
                                    adapter.setData(response.getData());
                                }else {
                                    mRefresh.finishLoadMore();
                                    showPage = page;
                                    adapter.addAll(response.getData());
                                }

                            } else {
                                // On a reply the server marks as unsuccessful, both indicators
                                // stop without any message and the list stays as it was.
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                            }
                        } else {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            // On a non-200 status, both indicators stop and the numeric status
                            // code is shown to the user.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // On a transport failure, both indicators stop so that neither spinner is
                        // left running, then the error text is shown.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        ToastUtils.showToast(error_msg);
                    }
                });
    }

}
