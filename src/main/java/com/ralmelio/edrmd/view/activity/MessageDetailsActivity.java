/*
 * Shows the messages of one type, taken from the intent extra "type", in a list with
 * pull-to-refresh. Each refresh loads the first page of 20 only. Tapping an item opens a
 * DeleteDialog. On confirm, the item is removed from the adapter at once and its id is posted to
 * the delete endpoint. If the server reports failure or the request fails, the list is reloaded,
 * so the server's state replaces the local removal. Item taps arrive through ItemOnClick,
 * registered on the adapter in init.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.holder.DirectMessageDetailsHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.DirectMessageDetailsBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.DeleteDialog;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDetailsActivity extends BaseActivity implements ItemOnClick {

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.message_recycler)
    RecyclerView message_recycler;

    private BaseRecyclerAdapter<DirectMessageDetailsBean> adapter;
    /**
     * Used both for normal refreshes and for the reloads after a failed delete, so both always
     * show the same message type.
     */
    private String message_type;
    /**
     * Kept in a field so the confirm callback can dismiss the same dialog it belongs to. Each tap
     * replaces it with a new one.
     */
    private DeleteDialog deleteDialog;

    @Override
    protected void init() {
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        message_type=getIntent().getStringExtra("type");
        String title=getIntent().getStringExtra("title");
        // String concatenation turns a missing title extra into the text "null" instead of
        // throwing.
        head_title.setText(""+title);

        message_recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BaseRecyclerAdapter<>(R.layout.item_message_details, DirectMessageDetailsHolder.class);
        message_recycler.setAdapter(adapter);
        // Registers this activity so item taps reach onClickCallbaclk with the adapter position.
        adapter.setItemOnClick(this);

        mRefresh.autoRefresh();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(message_type);
            }
        });

    }

    /**
     * Always requests showPage 1 with pageSize 20, so items beyond the first 20 are never loaded.
     * The app version name and the client name are sent with the credentials.
     */
    private void refreshData(String type) {
        Map<String, Object> param= new HashMap<>();
        param.put("userId", SPUtils.get(this,"userId",""));
        param.put("token", SPUtils.get(this,"usertoken",""));
        param.put("appVersion",APKVersionCodeUtils.getVerName(this));
        param.put("client","android");
        param.put("type",type);
        param.put("pageSize","20");
        param.put("showPage","1");

        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(param))
                .url("http://api.example/service/message/v3.0/private/detail")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<DirectMessageDetailsBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<DirectMessageDetailsBean>> response) {
                        // Ended before the status check, so the indicator stops for error replies
                        // too.
                        mRefresh.finishRefresh();
                        if (statusCode == 200) {
                            // An unsuccessful body returns with no message and keeps the current
                            // items.
                            if (!response.success()){
                                return;
                            }
                            List<DirectMessageDetailsBean> data=response.getData();
                            // Replaces the whole list, which also drops any local deletions that
                            // the server did not apply.
                            adapter.setData(data);

                        } else {
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A failure ends the indicator and shows a fixed retry toast, and it
                        // leaves the list unchanged.
                        mRefresh.finishRefresh();
                        ToastUtils.showToast("请求失败,请稍后重试");
                    }
                });

    }


    @OnClick(R.id.head_back)
    void onCLick() { finish();}

    /**
     * The tapped position is passed to the dialog, and the dialog hands it back on confirm.
     */
    @Override
    public void onClickCallbaclk(final int position) {
        deleteDialog = new DeleteDialog(this, position, new DeleteDialog.DeleteInter() {
            @Override
            public void deleteInterface(int position) {
                // The id is read before removeData. After removal, the same position would point
                // at the next item.
                delete(adapter.getItem(position).getMessageId());
                // The item is removed locally without waiting for the server. A failed delete
                // restores it later through refreshData.
                adapter.removeData(position);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Sends a single id wrapped in a JSON array under "message", with type "2" and the stored
     * credentials.
     */
    private void delete(String id){
        List<String> keys=new ArrayList<>();
        keys.add(id);
        JsonArray jsonArray=new JsonArray();
        jsonArray.add(id);
        Map<String, Object> param= new HashMap<>();
        param.put("userId", SPUtils.get(this,"userId",""));
        param.put("token", SPUtils.get(this,"usertoken",""));
        param.put("client","android");
        param.put("type","2");
        param.put("message",jsonArray);

        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(param))
                .url("http://api.example/service/message/v3.0/delete")
                .enqueue(new GsonResponseHandler<BaseRespose<Object>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<Object> response) {
                        if (statusCode == 200) {
                            // A successful body needs no further action because the item is
                            // already gone locally. A failed body shows a toast and reloads, so
                            // the item comes back.
                            if (!response.success()) {
                                ToastUtils.showToast("删除失败,请稍后重试");
                                refreshData(message_type);
                            }
                        } else {
                            // A non-200 status shows only the code and does not reload, so the
                            // local removal stays visible.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A request failure also reloads the list, which brings back the item that
                        // was removed locally.
                        mRefresh.finishRefresh();
                        ToastUtils.showToast("请求失败,请稍后重试");
                        refreshData(message_type);
                    }
                });

    }
}
