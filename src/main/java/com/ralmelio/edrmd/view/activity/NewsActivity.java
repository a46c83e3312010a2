/*
 * Shows a paged news list in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh asks for
 * page 1 and pull-up asks for page+1, both through initInternet. initInternet posts JSON
 * parameters (page, a page size of 20, the stored user id and token, and the app version) and
 * merges the returned items into list. page holds the last page loaded with data and changes only
 * in the success callback. init must bind the views before attaching listeners, and must create
 * the adapter before autoRefresh starts the first load.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.NewsHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.NewsBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends BaseActivity {

    SmartRefreshLayout mRefresh;
    RecyclerView news_recycler;
    TextView head_title;
    /**
     * Last page loaded with data; load-more requests page+1, so after pages 1 and 2 have loaded,
     * page is 2 and the next pull-up sends showPage 3.
     */
    private int page=1;
    /**
     * Backing list handed to the adapter: replaced on a page-1 load, appended to on later pages.
     */
    private List<NewsBean> list;
    private BaseRecyclerAdapter<NewsBean> newsAdapter;

    @Override
    protected void init() {

        setContentView(R.layout.activity_news);
        // Fills mRefresh, news_recycler and head_title and wires the back button, so it must
        // follow setContentView and come before any use of those fields.
        ButterKnife.bind(this);

        head_title.setText("资讯");

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initInternet(1);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initInternet(page+1);
            }
        });

        news_recycler.setLayoutManager(new LinearLayoutManager(this));
        initData();
        // More pages load only when the user pulls up at the end of the list, not automatically on
        // reaching it.
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setEnableScrollContentWhenLoaded(false);
        // Starts the refresh animation, which fires onRefresh and so requests page 1.
        mRefresh.autoRefresh();
    }

    private void initData() {

        list=new ArrayList<>();
        newsAdapter=new BaseRecyclerAdapter<NewsBean>(list,R.layout.item_news, NewsHolder.class);
        news_recycler.setAdapter(newsAdapter);
    }

     /**
      * Package-private so the binding class in the same package can call it; only the head_finish
      * view is handled.
      */
     void onClick(View view){
        switch (view.getId()){
            case R.id.head_finish:
                finish();
                break;
        }
    }

    private void refreshData() {

        Map params = new HashMap<>();
        params.put("showPage","1");
        params.put("pageSize", "20");
        params.put("userId", SPUtils.get(this, "userId",""));
        params.put("token", SPUtils.get(this, "usertoken",""));
        params.put("appVersion", APKVersionCodeUtils.getVerName(this));
        String paramsString = GsonUtil.mapToJson(params);

        MyApplication.myOkHttp.post()
                .jsonParams(paramsString)
                .url("https://app.portal.example/app/news/v3.0/list/")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<NewsBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<NewsBean>> response) {
                        mRefresh.finishRefresh();
                        if (statusCode== 200) {
                            if (response.success()) {
                                List<NewsBean> list=response.getData();
                                newsAdapter.setData(list);
                            }

                        } else {
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        mRefresh.finishRefresh();
                        ToastUtils.showToast("请求失败,请稍后重试");
                    }
                });
    }
    
    private void initInternet(final int showPage) {
        Map params = new HashMap<>();
        params.put("showPage",showPage);
        params.put("pageSize", "20");
        // A missing user id or token is sent as an empty string.
        params.put("userId", SPUtils.get(this, "userId",""));
        params.put("token", SPUtils.get(this, "usertoken",""));
        params.put("appVersion", APKVersionCodeUtils.getVerName(this));
        String paramsString = GsonUtil.mapToJson(params);

        MyApplication.myOkHttp.post()
                .jsonParams(paramsString)
                .url("https://app.portal.example/app/news/v3.0/list/")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<NewsBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<NewsBean>> response) {
                        if ( response.success()) {
                            // A page-1 load replaces the list and resets page; null data becomes
                            // an empty list so a later addAll has something to append to.
                            if (showPage<=1) {
                                mRefresh.finishRefresh();
                                page=1;
                                // list is reassigned here, so later pages append to the object the
                                // server returned.
                                list=response.getData()!=null?response.getData():new ArrayList<NewsBean>();
                                newsAdapter.setData(list);
                                
                            }else {
                                mRefresh.finishLoadMore();
                                // With null data on a later page, page stays unchanged, so the
                                // next pull-up asks for the same page again.
                                if (response.getData()==null){
                                    return ;
                                }
                                page=showPage;
                                // Appends to the current list and passes it to setData again so
                                // the adapter shows the combined pages.
                                list.addAll(response.getData());
                                newsAdapter.setData(list);
                            }

                        } else {
                            // Both spinners are stopped because this branch does not check whether
                            // the request was a refresh or a load-more; onFailure does the same.
                            mRefresh.finishLoadMore();
                            mRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        mRefresh.finishLoadMore();
                        mRefresh.finishRefresh();
                    }
                });

    }


}
