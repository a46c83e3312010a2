/*
 * Lists the user's wallet orders in pages of 20 with pull-to-refresh and load-more, filtered by a
 * status chosen in the extension dialog. A refresh requests page 1 and replaces the list. A
 * load-more requests page + 1 and appends, and page advances only after a successful reply with
 * non-null data. Each dialog choice sets status and reloads from page 1. autoRefresh at the end of
 * init starts the first load.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.holder.OrderListViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.OrderListBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.ExtensionDialog;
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

public class OrderListActivity extends BaseActivity implements ItemOnClick, ExtensionDialog.ExtensionInter {

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.nete_recycler)
    RecyclerView nete_recycler;
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.left_content)
    TextView left_content;
    @BindView(R.id.right_content)
    TextView right_content;
    @BindView(R.id.right_img)
    ImageView right_img;
    private List<OrderListBean> list;
    private BaseRecyclerAdapter<OrderListBean> noteAdapter;
    /**
     * Last page loaded into list; load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * Sent as "type"; allInterface, successfulInterface, failureInterface and closeInterface set
     * it to 1, 2, 3 and 4.
     */
    private int status=1;

    private ExtensionDialog extensionDialog;

    @Override
    protected void init() {
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        head_title.setText("订单");

        right_img.setVisibility(View.VISIBLE);
        right_img.setImageResource(R.drawable.extension_log);

        // The activity serves as both context and callback target, so the dialog's choices arrive
        // at the four interface methods below.
        extensionDialog=new ExtensionDialog(this,this);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(1);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData(page + 1);
            }
        });

        nete_recycler.setLayoutManager(new LinearLayoutManager(this));
        initData();
        // autoRefresh runs the first load through the refresh listener, so initData must set the
        // adapter before this call.
        mRefresh.autoRefresh();
    }

    private void initData() {
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_order_list, OrderListViewHolder.class);
        noteAdapter.setItemOnClick(this);
        nete_recycler.setAdapter(noteAdapter);
    }


    @OnClick({R.id.back,R.id.right_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_img:
                // Opens the filter dialog; its choices come back through the ExtensionInter
                // methods.
                extensionDialog.show();
            default:
                break;
        }
    }


    /**
     * Fetches one page for the current status. For example, with page at 3, load-more calls
     * refreshData(4). A reply with data sets page to 4 and appends; a null data list returns early
     * and leaves page at 3, so the next load-more asks for 4 again.
     */
    private void refreshData(final int showPage) {
        Map map = new HashMap<String, Object>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("showPage", showPage);
        // pageSize goes out as the string "20", while showPage and type are numbers.
        map.put("pageSize", "20");
        map.put("client", "android");
        map.put("type",status);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(map)).url("https://app.medstudy.example/Med_App/wallet/order/list").enqueue(new GsonResponseHandler<BaseResposeList<List<OrderListBean>>>() {
            @Override
            public void onSuccess(int statusCode, com.ralmelio.edrmd.responsetentity.BaseResposeList<List<OrderListBean>> response) {
                mRefresh.finishRefresh();

                if (response.success()) {
                    // The empty view stays hidden when a later page is loaded onto a non-empty
                    // list, or when this reply has any rows; a first page with no rows shows it.
                    if ((showPage > 1 && list != null && !list.isEmpty()) || (response.getData() != null && response.getData().size() > 0)) {

                        empty_layout.setVisibility(View.INVISIBLE);
                    } else {
                        empty_layout.setVisibility(View.VISIBLE);
                    }
                    if (showPage <= 1) {
                        mRefresh.finishRefresh();
                        page = 1;
                        // A null first page becomes an empty list so that later appends have a
                        // list to add to.
                        list = response.getData() != null ? response.getData() : new ArrayList<OrderListBean>();
                        noteAdapter.setData(list);

                    } else {
                        mRefresh.finishLoadMore();
                        if (response.getData() == null) {
                            return;
                        }
                        page = showPage;
                        list.addAll(response.getData());
                        noteAdapter.setData(list);
                    }
                } else {
                    mRefresh.finishLoadMore();
                    ToastUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Both the refresh and load-more animations are stopped, since either kind of
                // request may be the one that failed.
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                }
                ToastUtils.showToast(error_msg);
            }
        });
    }

    @Override
    public void onClickCallbaclk(int postion) {
    }

    @Override
    public void allInterface() {
        // Each filter choice restarts at page 1, so pages fetched under different statuses are not
        // mixed.
        status=1;
        refreshData(1);
    }

    @Override
    public void successfulInterface() {
        status=2;
        refreshData(1);
    }

    @Override
    public void failureInterface() {
        status=3;
        refreshData(1);
    }

    @Override
    public void closeInterface() {
        status=4;
        refreshData(1);
    }
}
