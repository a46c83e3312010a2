/*
 * Shows a two-column grid of items for one subject and pages through them 20 at a time with
 * pull-to-refresh and load-more. init reads subjectId and a title from the launching intent and
 * routes both refresh gestures into refreshData. It then starts an automatic refresh. refreshData
 * posts the stored userId and token with the page number. A response for page 1 or lower replaces
 * the list, and a later page is appended. The page counter and the list are shared between the
 * gesture listeners and the response callback.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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

public class MapListActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.map_list_recycler)
    RecyclerView map_list_recycler;
    @BindView(R.id.line_view)
    View line_view;
    private BaseRecyclerAdapter map_list_adapter;
    private List<MapListBean> list;
    private String subjectId;
    private String map_list_title;
    /**
     * Last page whose data was applied. Load-more asks for page+1, and the counter only advances
     * when that page arrives with non-null data, so a failed or empty load-more asks for the same
     * page again. For example, page=2 requests 3, and a successful reply sets page=3.
     */
    private int page=1;

    @Override
    protected void init() {
        setContentView(R.layout.activity_map_list);
        ButterKnife.bind(this);
        line_view.setVisibility(View.VISIBLE);
        // getStringExtra returns null when the extra is absent, and that value is sent unchanged
        // as subjectId on every request.
        subjectId=getIntent().getStringExtra("subjectId");
        map_list_title=getIntent().getStringExtra("map_list_title");
        head_title.setText(map_list_title);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, so the response replaces the list
                // instead of appending to it.
                refreshData(1);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData(page+1);
            }
        });

        // Both listeners are registered above, so the refresh this triggers reaches
        // refreshData(1).
        mRefresh.autoRefresh();

        map_list_recycler.setLayoutManager(new GridLayoutManager(this,2));
        // This reference is swapped for the response list on every page-1 load, which is why each
        // branch passes the current list back to the adapter with setData.
        list=new ArrayList<>();
        map_list_adapter=new BaseRecyclerAdapter(list, R.layout.item_map_list, MapListHolder.class);
        map_list_recycler.setAdapter(map_list_adapter);



    }

    @OnClick({R.id.back_iv})
    void OnCLickBt(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    /**
     * showPage decides the merge mode in the callback: 1 or less means replace and reset page, and
     * anything higher means append.
     */
    private void refreshData(final int showPage) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", SPUtils.get(this, "userId", ""));
        param.put("token", SPUtils.get(this, "usertoken", ""));
        param.put("pageSize", "20");
        param.put("showPage", showPage);
        param.put("subjectId", subjectId);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(param))
                .url("http://api.example/service/graph/v3.2/list")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<MapListBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<MapListBean>> response) {
                        // Stopped before the status check so the header indicator ends even on
                        // non-200 replies and on load-more replies.
                        mRefresh.finishRefresh();
                        if (statusCode == 200) {
                            if (showPage<=1){
                                mRefresh.finishRefresh();
                                page=1;
                                // Null data becomes an empty list so a later addAll on a load-more
                                // does not act on null.
                                list =response.getData() != null ? response.getData() : new ArrayList<MapListBean>();
                                map_list_adapter.setData(list);
                            }else {
                                mRefresh.finishLoadMore();
                                // An empty page keeps both page and list unchanged, so the next
                                // load-more retries showPage.
                                if (response.getData() == null) {
                                    return;
                                }
                                page=showPage;
                                list.addAll(response.getData());
                                map_list_adapter.setData(list);
                            }

                        } else {
                            // A non-200 status shows the numeric code and leaves the list and page
                            // counter unchanged.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Both indicators are stopped because the callback does not know which
                        // gesture started this request.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        ToastUtils.showToast("请求失败,请稍后重试");
                    }
                });

    }
}
