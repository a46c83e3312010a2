/*
 * Shows a pull-to-refresh list of recently updated items of one kind, chosen by the integer "type"
 * intent extra: 1 for videos, 2 for notes, 3 for tests. init picks the request endpoint and a
 * matching adapter and view holder. It then wires the refresh listener, attaches the adapter and
 * calls autoRefresh. That refresh reaches refreshData, which posts the stored user id and token
 * and replaces the adapter's data with the returned list. The back image finishes the activity;
 * item clicks are received but do nothing.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.holder.RecentUpdateNoteViewHolder;
import com.ralmelio.edrmd.holder.RecentUpdateTestViewHolder;
import com.ralmelio.edrmd.holder.RecentUpdateVideoViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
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

/**
 * 最近更新
 */
public class RecentUpdateActivity extends BaseActivity implements ItemOnClick {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.nete_recycler)
    RecyclerView nete_recycler;
    @BindView(R.id.head_title)
    TextView head_title;

    @BindView(R.id.right_content)
    TextView right_content;
    /**
     * Created in init by the type switch; it must exist before initData attaches it and before
     * setItemOnClick is called on it.
     */
    private BaseRecyclerAdapter<RecentUpdateListBean> noteAdapter;

    /**
     * Read from the intent in init; -1 when the extra is absent, which matches none of the switch
     * cases.
     */
    private int type;
    /**
     * Endpoint that refreshData posts to, set in the same switch case as the adapter.
     */
    private String url;

    @Override
    protected void init() {
        setContentView(R.layout.activity_recent_update);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",-1);
        // Each case sets url and noteAdapter together, so the item layout matches the kind of data
        // requested; notes and tests share the item_related_note layout but bind through different
        // holders.
        switch (type) {
            case 1:
                url = "http://api.medstudy.example/MedStudy_App/home/latest/video";
                noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_video_subject, RecentUpdateVideoViewHolder.class);
                break;
            case 2:
                url = "http://api.medstudy.example/MedStudy_App/home/latest/note";
                noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_related_note, RecentUpdateNoteViewHolder.class);
                break;
            case 3:
                url = "http://api.medstudy.example/MedStudy_App/home/latest/test";
                noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_related_note, RecentUpdateTestViewHolder.class);
                break;
        }
        head_title.setText("最近更新");
        // Both the user's pull gesture and the autoRefresh call below arrive here.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        nete_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Must come after the switch, because initData only attaches the adapter the switch
        // created.
        initData();
        // Starts the first load through the listener registered above, so that listener has to be
        // set before this call.
        mRefresh.autoRefresh();
        noteAdapter.setItemOnClick(this);
    }

    private void initData() {
        nete_recycler.setAdapter(noteAdapter);
    }

    /**
     * Click target for head_imgback and right_content; only head_imgback has a case, so a click on
     * right_content changes nothing.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_imgback:
                finish();
                break;
        }
    }



    /**
     * Empty, so tapping a list item has no effect on this screen.
     */
    @Override
    public void onClickCallbaclk(int position) {
    }

    /**
     * Body is JSON holding userId and token read from shared preferences, each defaulting to an
     * empty string when not stored.
     */
    private void refreshData() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", SPUtils.get(this, "userId", ""));
        dataMap.put("token", SPUtils.get(this, "usertoken", ""));
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(dataMap)).url(url).enqueue(new GsonResponseHandler<BaseResposeList<List<RecentUpdateListBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<RecentUpdateListBean>> response) {
                // finishRefresh runs first on every outcome, so the spinner stops even when the
                // status is not 200 or success() is false.
                mRefresh.finishRefresh();
                if (statusCode == 200) {
                    // When success() is false nothing is shown and the previously loaded items
                    // stay in the list.
                    if (response.success()) {
                        noteAdapter.setData(response.getData());
                    }
                } else {
                    // Shows the numeric HTTP status itself as the toast text.
                    ToastUtils.showToast(statusCode);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mRefresh.finishRefresh();
                ToastUtils.showToast(error_msg);
            }
        });
    }
}
