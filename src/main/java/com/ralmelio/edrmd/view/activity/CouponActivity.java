/*
 * Lists the user's coupons with pull-to-refresh and paged loading, and lets the user either pick
 * one for an order or act on it. initInternet posts the user id, token and page number to the
 * coupons endpoint. Page 1 replaces the list and later pages are appended, with page tracking the
 * last page loaded. In onClickCallbaclk, coupons of type "14" are redeemed through getData, which
 * reloads the list on success. Other coupons are marked selected when the caller is
 * "ConfirmOrderActivity", and otherwise open MyVIPActivity. position stores the last clicked row,
 * whose id is returned with result code 1020 on back.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.holder.CouponHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.CouponBean;
import com.ralmelio.edrmd.responsetentity.VocherBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class CouponActivity extends BaseActivity implements ItemOnClick {
    TextView head_title;
    ImageView head_imgback;
    RecyclerView recycler;
    SmartRefreshLayout mRefresh;
    private BaseRecyclerAdapter<CouponBean.DataBean> adapter;
    /**
     * Last page loaded successfully. Refresh resets it to 1, and load-more asks for page + 1:
     * after pages 1 and 2 have loaded, the next load-more requests 3.
     */
    private int page = 1;
    /**
     * Rows shown so far: a refresh replaces it, and each load-more appends to it.
     */
    private List<CouponBean.DataBean> list;
    /**
     * Name of the calling screen from the intent extra; only "ConfirmOrderActivity" changes click
     * and back behaviour.
     */
    private String type;
    /**
     * -1 until a row is clicked; every click records its row here, even when that row is ignored
     * or not selectable.
     */
    private int position = -1;

    @Override
    protected void init() {
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        head_title.setText("优惠券");
        head_imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only with a clicked row and the ConfirmOrderActivity caller is that row's id
                // returned; in every case the screen then closes.
                if (position >= 0) {
                    if (type != null && type.equals("ConfirmOrderActivity")) {
                        Intent intent = new Intent();
                        intent.putExtra("id", adapter.getItem(position).getId());
                        setResult(1020, intent);
                    }
                }
                finish();
            }
        });
        //recycler与加载
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each row is built from item_coupon_discount by a CouponHolder, and row clicks reach
        // onClickCallbaclk.
        adapter = new BaseRecyclerAdapter<>(R.layout.item_coupon_discount, CouponHolder.class);
        recycler.setAdapter(adapter);
        adapter.setItemOnClick(this);
        //上下拉刷新
        mRefresh.autoRefresh();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always reloads page 1.
                initInternet(1);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page after the last one that loaded.
                initInternet(page + 1);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back into view.
        mRefresh.autoRefresh();
    }
    /**
     * i is the page to fetch; any i <= 1 is treated as a full reload rather than an append.
     */
    private void initInternet(final int i) {
        try {
            MyApplication.myOkHttp
                    .post()
                    .url("https://app.service.example/App/wallet/v3.0/user/coupons")
                    .jsonParams(
                            new JSONObject()
                                    .put("userId", SPUtils.get(CouponActivity.this, "userId", ""))
                                    .put("token", SPUtils.get(CouponActivity.this, "usertoken", ""))
                                    .put("showPage", i).put("pageSize", 20)
                                    .put("client","android")
                                    .toString())
                    .enqueue(new GsonResponseHandler<CouponBean>() {
                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // Either spinner may have started the request, so both are stopped.
                            mRefresh.finishLoadMore();
                            mRefresh.finishRefresh();
                        }
                        @Override
                        public void onSuccess(int statusCode, CouponBean couponBean) {
                            // "0000" is the success status; any other status stops the spinners
                            // and leaves the list as it was.
                            switch (couponBean.getStatus()) {
                                case "0000":
                                    if (i <= 1) {
                                        mRefresh.finishRefresh();
                                        page = 1;
                                        list = couponBean.getData();
                                        adapter.setData(list);
                                    } else {
                                        mRefresh.finishLoadMore();
                                        // A load-more with null data leaves page unchanged, so the
                                        // next load-more asks for the same page number again.
                                        if (couponBean.getData() == null) return;
                                        page = i;
                                        // list can still be null if the first load returned no
                                        // data.
                                        if (list == null) list = new ArrayList<>();
                                        list.addAll(couponBean.getData());
                                        adapter.setData(list);
                                    }
                                    break;
                                default:
                                    mRefresh.finishRefresh();
                                    mRefresh.finishLoadMore();
                                    break;
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the clicked coupon only for the ConfirmOrderActivity caller; every
        // other case gets the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && position >= 0) {
            if (type != null && type.equals("ConfirmOrderActivity")) {
                Intent intent = new Intent();
                intent.putExtra("id", adapter.getItem(position).getId());
                setResult(1020, intent);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClickCallbaclk(int position) {
        this.position = position;
            // Rows whose index is past the data, or whose type is null or empty, are ignored,
            // although position has already been updated.
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > position && adapter.getData().get(position).getType() != null && !adapter.getData().get(position).getType().isEmpty()) {
                // Type "14" coupons are redeemed on click rather than selected.
                if (adapter.getData().get(position).getType().equals("14")) {
                    getData(list.get(position).getId());
                } else {//来自确认订单时，点击选中
                    if (type != null && type.equals("ConfirmOrderActivity")) {
                        // availableType "1" selects the row, "2" and "3" show a toast, and any
                        // other value does nothing.
                        switch (list.get(position).getAvailableType()) {
                            case "1"://可用

                                adapter.getItem(position).isSelected();
                                // Single selection: clicking row 2 of 5 sets row 2 to selected and
                                // rows 0, 1, 3 and 4 to unselected.
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    if (i == position)
                                        adapter.getItem(i).setSelected(true);
                                    else adapter.getItem(i).setSelected(false);
                                }
                                adapter.notifyDataSetChanged();
                                break;
                            case "2"://已经使用
                                ToastUtils.showToast("已经使用");
                                break;
                            case "3":
                                ToastUtils.showToast("优惠券已经失效");
                                break;
                        }
                    } else {//展示
                        // Opened from anywhere else, a click shows the coupon in MyVIPActivity by
                        // its id.
                        Intent intent = new Intent(this, MyVIPActivity.class);
                        intent.putExtra("couponID", adapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                }
            }
    }
    /**
     * Redeems one coupon by its coupon-user id. On success it shows a toast and reloads page 1 so
     * the coupon's new state appears. A failed reply shows the server message with the status
     * appended, and a transport failure shows the error text.
     */
    private void getData(String couponUserId) {
        Map map = new HashMap<>();
        map.put("userId", SPUtils.get(CouponActivity.this, "userId", ""));
        map.put("token", SPUtils.get(CouponActivity.this, "usertoken", ""));
        map.put("client", "android");
        map.put("couponsUserId", couponUserId);
        MyApplication.myOkHttp.post()
                .url("https://app.service.example/App/wallet/v3.0/user/vipCoupons/use")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseRespose<VocherBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<VocherBean> response) {
                        // Only a 200 reply is acted on; any other status code in onSuccess is
                        // silently ignored.
                        if (statusCode == 200) {
                            if (response.success()) {
                                ToastUtils.showToast("使用成功");
                                //刷新界面
                                if (mRefresh != null)
                                    mRefresh.autoRefresh();

                            } else {
                                ToastUtils.showToast((response.getMessage() + response.getStatus()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg);
                    }
                });
    }
}
