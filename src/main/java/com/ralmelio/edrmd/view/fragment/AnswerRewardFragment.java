/*
 * Shows a pull-to-refresh, pageable list of reward questions that it fetches from a server by POST
 * with JSON parameters. initData builds a vertical list over a shared ArrayList and requests page
 * 1. initListener wires pull-down to reload page 1 and pull-up to request the page after showPage,
 * and the reload button's onViewClicked also reloads page 1. Every request goes through
 * initInternet, whose callback replaces the list for page 1 or appends for later pages, then ends
 * the running refresh or load-more animation. The view fields are filled by the ButterKnife
 * binding made in onCreateView and cleared in onDestroyView.
 */
package com.ralmelio.edrmd.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.commonadapter.AnswerBaseAdapter;
import com.ralmelio.edrmd.responsetentity.AnswerRewardBean;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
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

/**
 * 回答悬赏
 */

public class AnswerRewardFragment extends BaseFragment {
    /**
     * View fields are assigned by the binding class and set back to null when it unbinds, so they
     * can be null after onDestroyView.
     */
    RecyclerView recommandRecycler;
    SmartRefreshLayout recommandRefresh;

    /**
     * The adapter holds this same list, and the callback changes it in place before notifying the
     * adapter, so the field must never be given a new instance.
     */
    private ArrayList<AnswerRewardBean> dataBeanArrayList;
    private AnswerBaseAdapter adapter;
    /**
     * logingPage is the page most recently requested, and showPage is the last page that loaded
     * successfully. If showPage is 2 and load more asks for 3 and fails, showPage stays 2, so the
     * next pull-up retries page 3.
     */
    private int logingPage = 1;
    private int showPage = 1;
    private String pageSize = "10";
    private GsonResponseHandler<AnswerRewardBean> responseHandler;
    TextView reloadHint;
    Button reloadButton;
    LinearLayout reloadPage;
    Unbinder unbinder;

    @Override
    protected void initData() {
        dataBeanArrayList = new ArrayList<AnswerRewardBean>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        recommandRecycler.setLayoutManager(manager);
        adapter = new AnswerBaseAdapter(dataBeanArrayList, getActivity());

        recommandRecycler.setAdapter(adapter);
        initInternet(1);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        recommandRefresh.setOnRefreshListener(new OnRefreshListener() {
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
     * 加载网络
     */
    private void initInternet(int page) {
        // This is recorded before sending, and the callback reads it when the response arrives. A
        // page of 1 or less is treated as a refresh, and anything higher as a load more.
        logingPage = page;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(getContext(), "userId", ""));
        map.put("token", SPUtils.get(getContext(), "usertoken", ""));
        map.put("showPage", page);
        map.put("pageSize", pageSize);
        map.put("client", "android");
        map.put("version", APKVersionCodeUtils.getVerName(getContext()));

        MyApplication.myOkHttp.post()
                .url("http://app.example/app/question/reward/")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseResposeList<List<AnswerRewardBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<AnswerRewardBean>> response) {
                        // The fragment's view is already gone, and the unbinder has nulled the
                        // bound views, so the callback returns without touching them.
                        if (getView() == null) {
                            return;
                        }
                        if (response.success() && response.getData() != null) {
                            // This is a refresh. It discards the old rows and resets showPage to
                            // 1, so the next pull-up asks for page 2.
                            if (logingPage <= 1) {
                                showPage = 1;
                                if (recommandRefresh != null) {
                                    recommandRefresh.finishRefresh();
                                }
                                dataBeanArrayList.clear();
                                dataBeanArrayList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // This is a load more. For example, if page 3 succeeds, showPage
                                // becomes 3 and its rows are appended after the existing ones.
                                showPage = logingPage;
                                recommandRefresh.finishLoadMore();
                                if (response != null) {
                                    dataBeanArrayList.addAll(response.getData());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (recommandRefresh != null) {
                            // An unsuccessful response or null data only stops the animation, and
                            // the list and showPage keep their values.
                            if (logingPage <= 1) {
                                recommandRefresh.finishRefresh();
                            } else {
                                recommandRefresh.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (recommandRefresh != null) {
                            // The layout's current state picks which animation to end. With no
                            // break after Refreshing, that state also reaches finishLoadMore.
                            switch (recommandRefresh.getState()) {
                                case Refreshing:
                                    recommandRefresh.finishRefresh();
                                case RefreshFinish:
                                case Loading:
                                    recommandRefresh.finishLoadMore();
                                    break;
                                default:
                                    break;
                            }
                        }
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by the base class is bound here, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields and removes the reload button's click listener.
        unbinder.unbind();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_answermy;
    }

    /**
     * The binding class calls this when the reload button is clicked, and it reloads from page 1.
     */
    public void onViewClicked() {
        initInternet(1);
    }
}
