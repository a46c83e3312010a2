/*
 * Shows a paged list of video subjects of one type, with pull-to-refresh and load-more. initData
 * sets up the list and asks for page 1; the refresh gesture asks for page 1 again, and load-more
 * asks for showPage + 1. initInternet records the requested page in logingPage. The response
 * handler uses that page to either replace the list (page 1) or append to it, and advances
 * showPage only when a later page arrives.
 */
package com.ralmelio.edrmd.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.VideoSubjectListHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.VideoSubjectListBean;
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

public class VideoListFragment extends BaseFragment {

    RecyclerView mrecycler;
    SmartRefreshLayout mRefresh;

    /**
     * logingPage is the page last requested and showPage the last page added to the list. Example:
     * after pages 1 and 2 load, showPage is 2 and load-more requests 3; if that request fails,
     * showPage stays 2, so the next gesture requests 3 again.
     */
    private int logingPage = 1;
    private int showPage = 1;
    private String pageSize = "10";
    private String type = null;

    private ArrayList<VideoSubjectListBean> arrayList;
    private BaseRecyclerAdapter<VideoSubjectListBean> adapter;

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments this returns before the listeners are attached, and type stays null,
        // which is then sent as the type parameter.
        if (bundle == null) return;
        type = bundle.getString("type");
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initInternet(1);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initInternet(showPage + 1);
            }
        });
    }

    @Override
    protected void initData() {
        arrayList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为竖向滑动
        layoutManager.setSmoothScrollbarEnabled(true);//设置滑动时候,有一个平滑的效果
        mrecycler.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<>(arrayList, R.layout.item_video_subject, VideoSubjectListHolder.class);
        mrecycler.setAdapter(adapter);
        initInternet(1);
    }

    /**
     * 获取视频课程列表
     *
     * @param logingPage 请求的页码
     */
    private void initInternet(int logingPage) {
        // The response handler reads this field to choose between replacing and appending.
        this.logingPage = logingPage;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(getContext(), "userId", ""));
        params.put("token", SPUtils.get(getContext(), "usertoken", ""));
        // The requested page number goes out under the key showPage, and pageSize goes out as the
        // string "10".
        params.put("showPage", logingPage);
        params.put("pageSize", pageSize);
        params.put("type", type);
        MyApplication.myOkHttp.post().url("https://api.course-app.example/App/video/subject/list").jsonParams(GsonUtil.mapToJson(params)).enqueue(new GsonResponseHandler<BaseResposeList<List<VideoSubjectListBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<VideoSubjectListBean>> response) {
                // A response that arrives after the fragment's view is gone is dropped without
                // touching any views.
                if (getView() == null) {
                    return;
                }
                // A failed or empty response ends both the refresh and load-more indicators, and
                // leaves the list and showPage unchanged.
                if (!response.success() || response.getData() == null) {
                    if (mRefresh != null) {
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                    }
                    return;
                }
                if (response.getData() != null) {
                    // Page 1 or lower resets showPage and replaces the whole list; any later page
                    // is appended.
                    if (VideoListFragment.this.logingPage <= 1) {
                        showPage = 1;
                        //下拉刷新
                        if (mRefresh != null) {
                            mRefresh.finishRefresh();
                        }
                        arrayList.clear();
                        arrayList.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        //加载更多
                        showPage = VideoListFragment.this.logingPage;
                        mRefresh.finishLoadMore();
                        if (response != null) {
                            arrayList.addAll(response.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

                // Only the Refreshing, Loading and RefreshFinish states are handled. Refreshing
                // has no break, so it ends the refresh and then the load-more as well; in other
                // states nothing is finished before the toast.
                if (mRefresh != null)
                switch (mRefresh.getState()) {
                    case Refreshing:
                        mRefresh.finishRefresh();
                    case Loading:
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
        return R.layout.fragment_video_list;
    }
}
