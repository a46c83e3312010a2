/*
 * Shows paged search results for videos that match a keyword taken from the fragment arguments.
 * initData sets up a vertical list over arrayList and requests page 1. Refresh re-requests page 1
 * and load-more requests showPage + 1, all through initInternet, which POSTs credentials, page,
 * page size and keyword as JSON. The callback replaces or appends items depending on logingPage,
 * ends the matching animation and toggles the no_content placeholder. showPage moves only when a
 * later page succeeds.
 */
package com.ralmelio.edrmd.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.SearchVideoHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.SearchVideoBean;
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

public class SearchVideoFragment extends BaseFragment {

    RecyclerView mrecycler;
    SmartRefreshLayout mRefresh;
    TextView no_content;

    private BaseRecyclerAdapter<SearchVideoBean> adapter;
    private ArrayList<SearchVideoBean> arrayList;
    /**
     * Page sent by the latest request; the callback reads it to decide between replacing and
     * appending.
     */
    private int logingPage = 1;
    /**
     * Last page whose items are shown. Load-more requests the page after it.
     */
    private int showPage = 1;
    private String pageSize = "10";
    private String keyword = null;
    @Override
    public int initLayout() {
        // Inflates the note search layout, so the ids mrecycler, mRefresh and no_content bound for
        // this fragment must exist in that layout.
        return R.layout.fragment_search_note;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments no listeners are attached and keyword stays null, yet initData still
        // sends a first request.
        if (arguments == null) {
            return;
        }
        keyword = arguments.getString("keyword");
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initInternet(1);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, when showPage is 2 this requests page 3. If that fails, showPage
                // stays 2 and the next pull asks for page 3 again.
                initInternet(showPage + 1);
            }
        });
    }

    @Override
    protected void initData() {
        arrayList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);

        mrecycler.setLayoutManager(manager);

        // Rows use the video item layout and SearchVideoHolder. The list itself is later changed
        // in place and followed by notifyDataSetChanged.
        adapter = new BaseRecyclerAdapter<>(arrayList, R.layout.item_search_video, SearchVideoHolder.class);

        mrecycler.setAdapter(adapter);
        initInternet(1);
    }
    private void initInternet(int page) {
        // Recorded before the asynchronous send so that the response can be matched to its page.
        logingPage = page;
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", SPUtils.get(getContext(), "userId", ""));
        maps.put("token", SPUtils.get(getContext(), "usertoken", ""));
        maps.put("showPage", page);
        maps.put("pageSize", pageSize);
        maps.put("keyword", keyword);

        MyApplication.myOkHttp.post()
                .url("http://api.example/app/search/video")
                .jsonParams(GsonUtil.mapToJson(maps))
                .enqueue(new GsonResponseHandler<BaseResposeList<List<SearchVideoBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<SearchVideoBean>> response) {
                        // Returns early when the view is gone, so no view is touched after it has
                        // been released.
                        if (getView() == null) {
                            return;
                        }
                        if (response.success() && response.getData() != null) {
                            // A first page replaces all items. An empty first page hides the list
                            // in favour of no_content.
                            if (logingPage <= 1) {
                                showPage = 1;
                                if (mRefresh != null) {
                                    mRefresh.finishRefresh();
                                }
                                arrayList.clear();
                                arrayList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                                if (response.getData().size() <= 0) {
                                    no_content.setVisibility(View.VISIBLE);
                                    mrecycler.setVisibility(View.GONE);
                                } else {
                                    no_content.setVisibility(View.GONE);
                                    mrecycler.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Only a successful later page advances showPage.
                                showPage = logingPage;
                                mRefresh.finishLoadMore();
                                if (response != null) {
                                    arrayList.addAll(response.getData());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (logingPage <= 1) {
                            mRefresh.finishRefresh();
                            no_content.setVisibility(View.VISIBLE);
                            mrecycler.setVisibility(View.GONE);
                        } else {
                            mRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Refreshing stops only the refresh, while Loading and RefreshFinish stop
                        // load-more. Any other state needs no action.
                        if (mRefresh != null)
                        switch (mRefresh.getState()) {
                            case Refreshing:
                                mRefresh.finishRefresh();
                                break;
                            case Loading:
                            case RefreshFinish:
                                mRefresh.finishLoadMore();
                                break;
                            default:
                                break;
                        }
                        // The message and the status code are joined with no separator.
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });

    }
}
