/*
 * Lists the user's private message conversations with pull-to-refresh. Each refresh posts the
 * stored userId and token, plus the client name, to the private-message endpoint. The returned
 * list replaces the adapter contents in full, with no paging. Failures end the refresh indicator
 * and show a toast, and they leave the current items in place.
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
import com.ralmelio.edrmd.holder.DirectMessageHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.DirectMessageBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.message_recycler)
    RecyclerView message_recycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * Built without an initial list, so its contents come only from setData in the response
     * callback.
     */
    private BaseRecyclerAdapter<DirectMessageBean> adapter;

    @Override
    protected void init() {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        head_title.setText("私信");

        message_recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BaseRecyclerAdapter<>(R.layout.item_direct_message, DirectMessageHolder.class);
        message_recycler.setAdapter(adapter);

        mRefresh.autoRefresh();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
             refreshData();
            }
        });

    }

    private void refreshData() {
        Map<String, Object> param= new HashMap<>();
        param.put("userId", SPUtils.get(this,"userId",""));
        param.put("token", SPUtils.get(this,"usertoken",""));
        // The client name is sent as a fixed string next to the stored credentials.
        param.put("client","android");

        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(param))
                .url("http://api.example/service/message/v3.0/private")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<DirectMessageBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<DirectMessageBean>> response) {
                        // Ended before the status check, so the indicator stops on every reply,
                        // including errors.
                        mRefresh.finishRefresh();
                        if (statusCode == 200) {
                            // An unsuccessful body returns with no message and keeps whatever the
                            // adapter already shows.
                            if (!response.success()){
                                return;
                            }
                            List<DirectMessageBean> data=response.getData();
                            // The whole response list replaces the adapter contents, because this
                            // screen loads only one page.
                            adapter.setData(data);

                        } else {
                            // A non-200 status shows the numeric code and keeps the current items.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Network or parse failure ends the indicator and shows a fixed retry
                        // message without clearing the list.
                        mRefresh.finishRefresh();
                        ToastUtils.showToast("请求失败,请稍后重试");
                    }
                });

    }


    /**
     * Back button closes the screen, and the clicked view is not needed.
     */
    @OnClick(R.id.back_iv)
    void onCLick() { finish();}
}
