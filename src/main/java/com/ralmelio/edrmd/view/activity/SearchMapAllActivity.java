/*
 * Shows a paged two-column grid of graph results for the keyword passed in the "keyword" extra,
 * fetched 20 items per request. Pull-to-refresh asks for page 1 and replaces the adapter's data;
 * load-more asks for showPage + 1 and appends. showPage moves only after a successful reply, so a
 * failed load-more asks for the same page next time. Every reply path stops the refresh or
 * load-more indicator.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.SearchMapHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.SearchGraphBean;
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

public class SearchMapAllActivity extends BaseActivity {
    TextView head_title;
    RecyclerView mRecycler;
    SmartRefreshLayout mRefresh;
    /**
     * The last page loaded successfully; load-more requests the page after it.
     */
    private int showPage = 1;
    private BaseRecyclerAdapter<SearchGraphBean> adapter;
    private String keyword;

    @Override
    protected void init() {
        setContentView(R.layout.activity_search_note_all);
        ButterKnife.bind(this);
        head_title.setText("相关图谱");
        Intent intent = getIntent();

        keyword = intent.getStringExtra("keyword");
        mRefresh.autoRefresh();
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With showPage at 2, this requests page 3.
                refreshData(showPage + 1);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData(1);
            }
        });
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter builds each grid cell from item_search_map through SearchMapHolder.
        adapter = new BaseRecyclerAdapter(R.layout.item_search_map, SearchMapHolder.class);
        mRecycler.setAdapter(adapter);
    }

    /**
     * Any click routed here closes the screen.
     */
    void onClickbt(View v) {
        finish();
    }

    private void refreshData(final int page) {
        Map<String, Object> datas = new HashMap<>();
        datas.put("userId", SPUtils.get(SearchMapAllActivity.this, "userId", ""));
        datas.put("token", SPUtils.get(SearchMapAllActivity.this, "usertoken", ""));
        datas.put("pageSize", "20");
        // The page goes in as a number, while pageSize is a string.
        datas.put("showPage", page);
        datas.put("keyword", keyword);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(datas))
                .url("https://app.service.example/App/search/graph")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<SearchGraphBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<SearchGraphBean>> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                // Page 1 counts as a refresh: the list is replaced and the counter
                                // resets to 1.
                                if (page <= 1) {
                                    showPage = page;
                                    mRefresh.finishRefresh();
                                    adapter.setData(response.getData());
                                } else {
                                    mRefresh.finishLoadMore();
                                    // The counter advances only here, after the page has arrived.
                                    showPage = page;
                                    adapter.addAll(response.getData());
                                }
                            } else {
                                // An unsuccessful reply stops both indicators without a toast,
                                // leaving showPage unchanged.
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                            }
                        } else {
                            // Non-200 statuses stop both indicators and show the code.
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        ToastUtils.showToast(error_msg);
                    }
                });
    }

}
