/*
 * Shows a paged list of question entries fetched for the stored user, with pull-to-refresh and
 * load-more. initData sets up the RecyclerView and adapter over dataBeanArrayList and asks for
 * page 1. The refresh listener reloads page 1, and the load-more listener asks for showPage + 1.
 * initInternet records the requested page in logingPage and posts the user id, token, page and app
 * version as JSON. The response handler then either replaces the list for page 1 or appends a
 * later page, and ends whichever refresh or load animation is running.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.ralmelio.edrmd.view.activity.MyQuestionActivity;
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

public class AnswerMyFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so each created view gets its own
     * binding.
     */
    Unbinder unbinder;
    @BindView(R.id.recommand_recycler)
    RecyclerView recommandRecycler;
    @BindView(R.id.recommand_refresh)
    SmartRefreshLayout recommandRefresh;
    @BindView(R.id.reload_hint)
    TextView reloadHint;
    @BindView(R.id.reload_button)
    Button reloadButton;
    @BindView(R.id.reload_page)
    LinearLayout reloadPage;
    /**
     * Backing list shared with the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<AnswerRewardBean> dataBeanArrayList;
    private AnswerBaseAdapter adapter;
    /**
     * Page asked for by the latest request; the response handler reads it to choose between
     * replacing and appending.
     */
    private int logingPage = 1;
    /**
     * Last page that loaded successfully; a failed load-more leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int showPage = 1;
    /**
     * Sent as a string, while showPage goes out as an int.
     */
    private String pageSize = "10";

    @Override
    protected void initData() {
        dataBeanArrayList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recommandRecycler.setLayoutManager(layoutManager);
        adapter = new AnswerBaseAdapter(dataBeanArrayList, getActivity());
        recommandRecycler.setAdapter(adapter);
        initInternet(1);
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
                // Example: after pages 1 and 2 have loaded, showPage is 2 and this asks for page
                // 3; showPage becomes 3 only once that response succeeds.
                initInternet(showPage + 1);
            }
        });
    }

    private void initInternet(final int i) {
        // Stored before the request is sent so the handler can tell a refresh from a load-more; a
        // later call overwrites it.
        logingPage = i;
        // A raw Map lets string and int values share one map before it is turned into JSON.
        Map map = new HashMap<>();
        // Missing stored values fall back to empty strings, and the request is still sent.
        map.put("userId", SPUtils.get(getContext(), "userId", ""));
        map.put("token", SPUtils.get(getContext(), "usertoken", ""));
        map.put("showPage", i);
        map.put("pageSize", pageSize);
        map.put("client", "android");
        map.put("version", APKVersionCodeUtils.getVerName(getContext()));
        MyApplication.myOkHttp.post()
                .url("https://app.qa-portal.example/Portal_App/question/personal/")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseResposeList<List<AnswerRewardBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<AnswerRewardBean>> response) {
                        // The response can arrive after the view is destroyed, when the bound
                        // fields are already null, so it is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // Any other outcome, including a server-side failure, ends both animations
                        // so neither spinner stays on screen.
                        if (response.success() && response.getData() != null) {
                            // Page 1 or lower means a refresh: showPage is reset and the list is
                            // replaced, e.g. 30 rows from three pages become the 10 rows just
                            // fetched.
                            if (logingPage <= 1) {
                                showPage = 1;
                                if (recommandRefresh != null) {
                                    recommandRefresh.finishRefresh();
                                }
                                dataBeanArrayList.clear();
                                dataBeanArrayList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            } else {
                                // A later page is appended and becomes showPage, even when it
                                // brings no rows.
                                showPage = logingPage;
                                recommandRefresh.finishLoadMore();
                                if (response != null) {
                                    dataBeanArrayList.addAll(response.getData());
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            recommandRefresh.finishRefresh();
                            recommandRefresh.finishLoadMore();
                        }
                    }


                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (recommandRefresh == null) {
                            return;
                        }

                        // Only the Refreshing, RefreshFinish and Loading states end an animation;
                        // idle and dragging states are left as they are.
                        switch (recommandRefresh.getState()) {
                            case None:
                                break;
                            case PullDownToRefresh:
                                break;
                            case PullDownCanceled:
                                break;
                            case ReleaseToRefresh:
                                break;
                            case Refreshing:
                                recommandRefresh.finishRefresh();
                                recommandRefresh.finishLoadMore();
                                break;
                            case RefreshFinish:
                                recommandRefresh.finishLoadMore();
                                break;
                            case PullUpToLoad:
                                break;
                            case PullUpCanceled:
                                break;
                            case ReleaseToLoad:
                                break;
                            case Loading:
                                recommandRefresh.finishLoadMore();
                                break;
                            case LoadFinish:
                                break;
                        }
                        // The error text and status code are joined with no separator.
                        ToastUtils.showToast(error_msg + statusCode);


                    }
                });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; the handler's getView check and onFailure's
        // null check on recommandRefresh keep late responses away from them.
        unbinder.unbind();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_answermy;
    }

    @Override
    public void initView() {

    }

    /**
     * The reload button opens the question screen instead of refetching this list.
     */
    @OnClick(R.id.reload_button)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), MyQuestionActivity.class);
        startActivity(intent);
    }
}
