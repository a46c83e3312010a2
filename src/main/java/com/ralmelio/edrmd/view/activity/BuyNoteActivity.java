/*
 * Shows the notes the signed-in user can buy and lets the user start a purchase. init binds the
 * views and builds the list adapter, then triggers a pull-to-refresh whose listener posts the
 * stored userId and token to the note list endpoint and fills the adapter. Tapping a row calls
 * createOrder, which posts an order request and, on success, opens a PayDialog for the returned
 * order. The dialog reports back through the StausInter callbacks, and an id returned through
 * onActivityResult is handed to that same dialog. The adapter and payDialog fields are the state
 * these steps share.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.holder.BuyNoteViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.BuyNoteBean;
import com.ralmelio.edrmd.responsetentity.OrderBean;
import com.ralmelio.edrmd.responsetentity.StudyBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.PayDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BuyNoteActivity extends BaseActivity implements ItemOnClick, PayDialog.StausInter {


    SmartRefreshLayout mRefresh;
    RecyclerView nete_recycler;
    TextView head_title;
    TextView right_content;
    TextView left_content;
    TextView name_tv;
    private BaseRecyclerAdapter<StudyBean> noteAdapter;
    private String url;
    private PayDialog payDialog;

    @Override
    protected void init() {
        // ButterKnife.bind must follow setContentView because it looks up the view fields in the
        // inflated layout, and those fields stay null until it runs.
        setContentView(R.layout.activity_buy_note);
        ButterKnife.bind(this);
        head_title.setText("购买笔记");
        right_content.setVisibility(View.INVISIBLE);
        url = "http://app.casenotes.example/eDrMd_App//study/v3.0/note/buyList/";
        left_content.setText("返回");
        // The stored name defaults to an empty string, and in that case the greeting keeps
        // whatever text the layout gives it.
        String userName = (String) SPUtils.get(this, "userName", "");

        if (userName != null && !userName.isEmpty()) {
            name_tv.setText("尊敬的：" + userName);
        }

        // Each pull and each autoRefresh call reloads the whole list rather than fetching another
        // page.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        nete_recycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is attached before the first refresh so that refreshData's callback has a
        // non-null noteAdapter to fill.
        initData();
        mRefresh.autoRefresh();
    }

    private void initData() {
        noteAdapter = new BaseRecyclerAdapter(R.layout.item_buy_note, BuyNoteViewHolder.class);
        noteAdapter.setItemOnClick(this);
        nete_recycler.setAdapter(noteAdapter);
    }

    void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the call in init, this reloads the list every time the activity comes back
        // to the front.
        mRefresh.autoRefresh();
    }

    private void refreshData() {

        // The same userId and token pair, read from SPUtils with empty-string defaults, is sent
        // with every request in this class.
        Map params = new HashMap<>();
        params.put("userId", SPUtils.get(this, "userId", ""));
        params.put("token", SPUtils.get(this, "usertoken", ""));

        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url(url)
                .enqueue(new GsonResponseHandler<BaseResposeList<BuyNoteBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<BuyNoteBean> response) {
                        // Both callbacks end the refresh first, so the spinner stops whatever the
                        // outcome.
                        mRefresh.finishRefresh();
                        if (statusCode == 200) {

                            // When the body reports no success, the current list is kept as it is
                            // and no message is shown.
                            if (response.success()) {
                                noteAdapter.setData(response.getData().getNoteData());

                            }
                        } else {
                            // For a non-200 status the raw code is shown as the toast text.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        mRefresh.finishRefresh();
                        ToastUtils.showToast("请求失败,请稍后重试");
                    }
                });
    }

    @Override
    public void onClickCallbaclk(int position) {
        // getItem is reached only when the adapter holds data, and position comes from the
        // adapter's row click callback.
        if (noteAdapter != null && noteAdapter.getData() != null) {
            String noteId = noteAdapter.getItem(position).getNoteId();
            createOrder(noteId);
        }
    }

    private void createOrder(final String noteId) {


        // The type, coupon and coin flags, the empty coupon id and the client name are fixed for
        // every note order, while priceId carries the tapped note's id.
        Map params = new HashMap<>();
        params.put("userId", SPUtils.get(this, "userId", ""));
        params.put("token", SPUtils.get(this, "usertoken", ""));
        params.put("type", "2");
        params.put("priceId", noteId);
        params.put("orderCouponsType", "2");
        params.put("couponsUserId", "");//优惠券id
        params.put("orderCoinType", "2");
        params.put("client", "android");

        MyApplication.myOkHttp.post().url("http://app.casenotes.example/eDrMd_App/wallet/v3.0/order/generate")
                .jsonParams(GsonUtil.mapToJson(params))
                .enqueue(new GsonResponseHandler<BaseRespose<OrderBean>>() {
                    @Override
                    public void onSuccess(int statusCode, final BaseRespose<OrderBean> response) {
                        if (statusCode == 200) {
                            if (response.success()) {
                                // The returned order is tagged with type 2 and the note id before
                                // it is handed to PayDialog.
                                response.getData().setType(2);
                                response.getData().setPriceId(noteId);
                                payDialog = new PayDialog(BuyNoteActivity.this, response.getData(), BuyNoteActivity.this);
                                payDialog.show();
                            } else {
                                // The server message and status are joined into one toast with no
                                // separator.
                                ToastUtils.showToast(response.getMessage() + response.getStatus());
                            }
                        }
                    }


                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Network failures show the handler's error text as it is.
                        ToastUtils.showToast(error_msg);
                    }
                });
    }

    @Override
    public void SuccessfulInterface() {

    }

    @Override
    public void FailureInterface() {
        // payDialog stays null until an order request has succeeded, hence the check before
        // dismissing.
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }
    private String CouponId;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request/result pair 1010/1020 is handled, and its "id" extra is passed to the
        // open dialog's createOrder.
        if (requestCode == 1010 && resultCode == 1020) {
            CouponId = data.getStringExtra("id");
            payDialog.createOrder(CouponId);

        }
    }
}
