/*
 * Shows the current user's saved study items in a pull-to-refresh list, or an empty-state layout
 * when there are none. init() binds the views, wires the refresh listener to refreshData() and
 * installs the adapter. onResume() then calls autoRefresh, which fires that listener, so the list
 * reloads every time the screen returns to view. refreshData() posts the stored userId and
 * usertoken and switches between the RecyclerView and normal_layout depending on whether the
 * returned list is empty.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.CollectionBankViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.StudyBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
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

public class CollectionBankActivity extends BaseActivity {
    /**
     * Package-private so CollectionBankActivity_ViewBinding can fill these fields; they are null
     * until ButterKnife.bind runs in init().
     */
    SmartRefreshLayout mRefresh;
    RecyclerView nete_recycler;
    TextView head_title;
    TextView left_content;
    TextView right_content;
    LinearLayout normal_layout;
    private BaseRecyclerAdapter<StudyBean> noteAdapter;


    @Override
    protected void init() {
        setContentView(R.layout.activity_collection_bank);
        ButterKnife.bind(this);
        left_content.setText("返回");
        head_title.setText("我的收藏");
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        nete_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh is used: auto load-more is off, and content does not scroll after a
        // load.
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setEnableScrollContentWhenLoaded(false);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, which is what performs the initial load after
        // init().
        mRefresh.autoRefresh();
    }

    private void initData() {
        // Each StudyBean is shown with item_question_bank through CollectionBankViewHolder; data
        // arrives later through setData.
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_question_bank, CollectionBankViewHolder.class);
        nete_recycler.setAdapter(noteAdapter);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    private void refreshData() {
        // userId and token are sent as empty strings when the preferences hold no session.
        Map map = new HashMap();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("version", APKVersionCodeUtils.getVerName(this));
        map.put("client", "Android");
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("https://app.studyapp.example/App/test/personal/book/list")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<StudyBean>>>() {

                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<StudyBean>> response) {
                        // Stopped first, so the spinner ends whatever the outcome.
                        mRefresh.finishRefresh();
                        // A 200 reply whose body is not a success changes nothing on screen. A
                        // non-empty list replaces the adapter data, while a null or empty list
                        // hides the list and shows normal_layout, leaving the previous data in the
                        // hidden adapter.
                        if (statusCode == 200) {
                            if (response.success()) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    nete_recycler.setVisibility(View.VISIBLE);

                                    normal_layout.setVisibility(View.GONE);
                                    noteAdapter.setData(response.getData());
                                } else {
                                    nete_recycler.setVisibility(View.GONE);

                                    normal_layout.setVisibility(View.VISIBLE);

                                }
                            }

                        } else {
                            // Any other HTTP status is shown as the bare number.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        mRefresh.finishRefresh();
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });
    }
}
