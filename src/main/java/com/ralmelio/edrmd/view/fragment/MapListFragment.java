/*
 * Shows a two-column grid of map list items for one subject, loaded page by page from a JSON POST
 * endpoint. initView reads subjectId from the arguments. It makes pull-to-refresh fetch page 1 and
 * load-more fetch the page after showPage. initData builds the adapter over a shared list and
 * requests page 1. initInternet records the requested page in logingPage. The response handler
 * uses it to decide whether to replace the list (page 1) or append to it, and advances showPage
 * only after a successful append.
 */
package com.ralmelio.edrmd.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.MapListHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.MapListBean;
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

public class MapListFragment extends BaseFragment {


    RecyclerView mrecycler;
    SmartRefreshLayout mRefresh;
    private ArrayList<MapListBean> arrayList;
    private BaseRecyclerAdapter<MapListBean> adapter;
    /**
     * Page of the request in flight. The response handler compares it with 1 to choose between
     * refresh and append.
     */
    private int logingPage = 1;
    /**
     * Last page successfully shown. Load more asks for showPage + 1, so after pages 1 and 2 have
     * loaded it requests page 3.
     */
    private int showPage = 1;
    private String pageSize = "10";
    private String subjectId = null;

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments the method returns before any listener is set. The refresh layout then
        // has no refresh or load-more handling, and subjectId stays null.
        if(arguments==null){ return;}

        subjectId = arguments.getString("subjectId");

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initInternet(1);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initInternet(showPage + 1);
            }
        });

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The adapter wraps this same list, so later clear and addAll calls followed by
        // notifyDataSetChanged update the grid without a new adapter.
        arrayList = new ArrayList<>();
        mrecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new BaseRecyclerAdapter<MapListBean>(arrayList, R.layout.item_map_list, MapListHolder.class);
        mrecycler.setAdapter(adapter);

        initInternet(1);

    }

    /**
     * 初始化网络
     */
    private void initInternet(int pageNum) {
        // Stored before the request so the asynchronous callback knows which page it answers; a
        // newer request overwrites it.
        logingPage = pageNum;

        Map<String,Object> mapParams = new HashMap<>();
        // User id and token come from shared preferences, with an empty string when a value is
        // absent.
        mapParams.put("userId", SPUtils.get(getContext(), "userId", ""));
        mapParams.put("token", SPUtils.get(getContext(), "usertoken", ""));
        mapParams.put("showPage", pageNum);
        mapParams.put("pageSize", pageSize);
        mapParams.put("subjectId", subjectId);

        MyApplication.myOkHttp.post().url("https://app.example/api/graph/v3.2/list")
                .jsonParams(GsonUtil.mapToJson(mapParams))
                .enqueue(new GsonResponseHandler<BaseResposeList<List<MapListBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<MapListBean>> response) {

                        // A null view means the fragment's layout is gone, so no view or list is
                        // touched.
                        if(MapListFragment.this.getView() == null){
                            return;
                        }

                        if(response.success() && response.getData() != null){

                            // Page 1 replaces the list and resets showPage. Any later page is
                            // appended and becomes the new showPage.
                            if (logingPage <= 1) {
                                showPage = 1;
                                if(mRefresh != null){
                                    mRefresh.finishRefresh();//注意这里一定要做一个判断 否则会报空指针
                                }
                                arrayList.clear();
                                arrayList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                showPage = logingPage;
                                mRefresh.finishLoadMore();

                                if(response != null){
                                    arrayList.addAll(response.getData());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (logingPage <= 1) {
                            mRefresh.finishRefresh();
                        } else {
                            mRefresh.finishLoadMore();
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The indicator is ended according to the layout's current state rather
                        // than logingPage. Refreshing has no break, so it also reaches
                        // finishLoadMore; Loading and RefreshFinish end only loading.
                        if (mRefresh != null)
                        switch (mRefresh.getState()) {
                            case Refreshing:
                                mRefresh.finishRefresh();
                            case Loading:
                            case RefreshFinish:
                                mRefresh.finishLoadMore();
                        }
                        // The toast shows the error text with the status code appended directly
                        // after it.
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });
    }






    @Override
    public int initLayout() {
        return R.layout.fragment_map_list;
    }
}
