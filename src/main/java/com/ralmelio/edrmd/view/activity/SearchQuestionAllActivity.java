/*
 * Shows a paged list of question results for a keyword passed in the launching intent, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. Both gestures call refreshData with a
 * page number. The callback replaces the adapter's data for page 1 and appends it for later pages.
 * showPage only advances after a successful load, so a failed load-more asks for the same next
 * page again. Every branch of the callback ends the refresh or load-more animation.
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
import com.ralmelio.edrmd.holder.SearchQuestionHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.SearchQuestionBean;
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

/**
 * <pre>
 *     desc   : 搜索问答
 * </pre>
 */
public class SearchQuestionAllActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in init; null before that and after unbind.
     */
    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    TextView head_title;

    private BaseRecyclerAdapter<SearchQuestionBean> adapter;
    // 页数
    private int showPage = 1;
    /**
     * Read once in init from the "keyword" intent extra and sent unchanged with every page
     * request; null if the extra is absent.
     */
    private String keyword;

    @Override
    protected void init() {
        // setContentView must come before ButterKnife.bind, since binding searches the window's
        // decor view.
        setContentView(R.layout.activity_search_question_all);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("keyword");
        head_title.setText("相关问答");
        mRefresh.autoRefresh();
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one loaded: with showPage at 3, page 4 is
                // requested.
                refreshData(showPage+1);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, which makes the callback replace the
                // list rather than append to it.
                refreshData(1);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Rows use the item_search_problem layout, each bound by SearchQuestionHolder.
        adapter = new BaseRecyclerAdapter<>(R.layout.item_search_problem, SearchQuestionHolder.class);
        mRecycler.setAdapter(adapter);
    }

    /**
     * Bound to a click listener by the activity's ViewBinding; it only closes the screen.
     */
    void onClickbt(View view){
        finish();
    }

    /**
     * 刷新数据
     * @param pageCount 页码
     */
    private void refreshData(final int pageCount){
        // The map is sent as a JSON body. userId and token are read through SPUtils with "" as the
        // default. pageSize goes as the string "20" while showPage goes as a number.
        Map<String,Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("pageSize", "20");
        map.put("showPage", pageCount);
        map.put("keyword", keyword);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("https://app.server.example/app/search/question")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<SearchQuestionBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<SearchQuestionBean>> response) {

                        if(statusCode == 200){
                            if(response.success()){
                                //更新或加载数据
                                if(pageCount <= 1){
                                    // Any page at or below 1 counts as a fresh list: the data is
                                    // replaced and the refresh animation ended. Higher pages
                                    // append and end load-more instead.
                                    showPage = pageCount;
                                    mRefresh.finishRefresh();
                                    adapter.setData(response.getData());
                                }else {
                                    mRefresh.finishLoadMore();
                                    showPage = pageCount;
                                    adapter.addAll(response.getData());
                                }
                            }else {
                                // The server reported failure. Both animations are ended because
                                // the request may have come from either gesture, and showPage and
                                // the list stay as they were.
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                            }
                        }else {
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMore();
                            // For a non-200 status the status code itself is toasted.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Same cleanup as a failed response, plus a toast of the error message.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        ToastUtils.showToast(error_msg);
                    }
                });

    }
}
