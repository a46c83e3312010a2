/*
 * Lists the users who follow the current user, ten per page, with pull-to-refresh and load-more.
 * initData sets up the list and one shared response handler, then requests page 1. The listeners
 * set count to the page to fetch and call initInternet, which posts count as showPage. The handler
 * uses count to choose between installing a fresh adapter (page 1) and appending. finishIndicators
 * rolls count back when a load more fails, so the next load more asks for the same page again.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.commonadapter.FollowAdapter;
import com.ralmelio.edrmd.responsetentity.MyFollowBean;
import com.ralmelio.edrmd.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowFollowMeFragment extends BaseFragment {
    TextView reloadHint;
    Button reloadButton;
    LinearLayout reloadPage;
    RecyclerView followRecycler;
    SmartRefreshLayout followRefresh;
    Unbinder unbinder;
    private FollowAdapter adapter;
    private ArrayList<MyFollowBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Page number sent as showPage. It is set to 1 in initData, reset to 1 on refresh and raised
     * by one on load more.
     */
    private int count = 0;
    /**
     * Created once in initData and reused for every request, so all pages share the same success
     * and failure handling.
     */
    private GsonResponseHandler responseHandler;

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        followRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request. On success the returned page is appended to the list.
                count++;
                initInternet();
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                count = 1;
                initInternet();
            }
        });
    }

    @Override
    protected void initData() {
        // Sets count to 1 so the first response takes the page-1 branch.
        count = 0;
        count++;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        followRecycler.setLayoutManager(linearLayoutManager);
        responseHandler = new GsonResponseHandler<MyFollowBean>() {
            @Override
            public void onSuccess(int statusCode, MyFollowBean response) {
                // Only status "0000" is handled. Any other status leaves the list as it is and
                // ends the refresh indicator.
                switch (response.getStatus()) {
                    case "0000":
                        // Null data during load more ends the loading indicator and steps count
                        // back one page. Otherwise the reload page shows the no-data hint.
                        if (response.getData() == null) {
                            if (followRefresh.getState() == RefreshState.Loading) {
                                followRefresh.finishLoadMore();
                                count--;
                            } else {
                                reloadPage.setVisibility(View.VISIBLE);
                                reloadHint.setText(R.string.nodata);
                                finishIndicators();
                            }

                        } else {
                            // A page shorter than the requested size of 10 ends a running load
                            // more here.
                            if (response.getData().size() < 10) {
                                if (followRefresh.getState() == RefreshState.Loading) {
                                    followRefresh.finishLoadMore();
                                }
                            }
                            // Page 1 builds a new adapter around the shared list and refills that
                            // list, so a refresh replaces earlier pages instead of appending to
                            // them.
                            if (count == 1) {
                                adapter = new FollowAdapter(getActivity(), dataBeans);
                                dataBeans.clear();
                                dataBeans.addAll(response.getData());
                                followRecycler.setAdapter(adapter);
                                if (followRefresh.getState() == RefreshState.Refreshing) {
                                    followRefresh.finishRefresh();

                                }
                            } else {
                                // Later pages are appended to the list that the existing adapter
                                // already wraps. This relies on a page-1 response having created
                                // the adapter first.
                                dataBeans.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                                if (followRefresh.getState() == RefreshState.Loading) {
                                    followRefresh.finishLoadMore();
                                }

                            }
                        }
                        break;
                    default:
                        finishIndicators();
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The toast text comes from resources; the server message and status code are not
                // shown.
                ToastUtils.showToast(getString(R.string.interneterror));
                finishIndicators();
            }
        };
        initInternet();
    }

    private void initInternet() {
        try {
            // The body is built with JSONObject, whose put declares JSONException. If it is
            // thrown, only the stack trace is printed and no request is sent.
            MyApplication.myOkHttp.post()
                    .url("https://app.example/api/user/fansList/")
                    .jsonParams(new JSONObject().put("userId", SPUtils.get(getActivity(), "userId", "")).put("token", SPUtils.get(getActivity(), "usertoken", "")).put("pageSize", "10").put("showPage", count).toString())
                    .enqueue(responseHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends whichever indicator is active. For a failed load more it also undoes the increase of
     * count, so that page is requested again next time.
     */
    private void finishIndicators() {
        if (followRefresh.getState() == RefreshState.Refreshing) {
            followRefresh.finishRefresh();
        } else if (followRefresh.getState() == RefreshState.Loading) {
            count--;
            followRefresh.finishLoadMore();
        }

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_myfollow;
    }
}
