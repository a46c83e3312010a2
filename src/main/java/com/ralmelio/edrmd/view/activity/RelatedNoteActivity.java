/*
 * Lists subjects linked to one case, identified by the "caseId" intent extra, in a pull-to-refresh
 * list. init sets the header texts, registers the refresh listener, creates and attaches the
 * adapter via initData, then calls autoRefresh. refreshData posts the stored user id, token and
 * caseId and replaces the list with the returned items. Tapping an item opens RelatedNoteDialog
 * with the caseId and that item's book id.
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
import com.ralmelio.edrmd.holder.RelateNoteViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.RelatedNoteBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.RelatedNoteDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相关学科
 */
public class RelatedNoteActivity extends BaseActivity implements ItemOnClick {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.nete_recycler)
    RecyclerView nete_recycler;
    @BindView(R.id.head_title)
    TextView head_title;

    @BindView(R.id.right_content)
    TextView right_content;
    @BindView(R.id.left_content)
    TextView left_content;
    /**
     * Created in initData, which init calls before setItemOnClick; calling setItemOnClick earlier
     * would meet a null adapter.
     */
    private BaseRecyclerAdapter<RelatedNoteBean> noteAdapter;

    private String url;
    /**
     * Taken from the intent; sent with every refresh and passed to the dialog exactly as received,
     * including null when the extra is absent.
     */
    private String caseId;

    @Override
    protected void init() {
        setContentView(R.layout.activity_related_note);
        ButterKnife.bind(this);
        caseId = getIntent().getStringExtra("caseId");
        head_title.setText("相关学科");
        // Fixed endpoint; unlike RecentUpdateActivity there is only one list kind here.
        url = "http://api.medstudy.example/MedStudy_App/case/v3.0/linkList";
        left_content.setText("返回");
        // Pull gestures and the autoRefresh call both reload through refreshData.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        nete_recycler.setLayoutManager(new LinearLayoutManager(this));
        initData();
        // Triggers the first load through the listener set above.
        mRefresh.autoRefresh();
        noteAdapter.setItemOnClick(this);
    }

    private void initData() {
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_related_note, RelateNoteViewHolder.class);
        nete_recycler.setAdapter(noteAdapter);
    }

    /**
     * Reached from head_imgback and right_content clicks; only head_imgback finishes the activity.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_imgback:
                finish();
                break;
        }
    }

    private void refreshData() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", SPUtils.get(this, "userId", ""));
        dataMap.put("token", SPUtils.get(this, "usertoken", ""));
        // Adds the case id to the same userId/token body used elsewhere, so the server can filter
        // by case.
        dataMap.put("caseId", caseId);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(dataMap)).url(url).enqueue(new GsonResponseHandler<BaseResposeList<List<RelatedNoteBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<RelatedNoteBean>> response) {
                // Stops the refresh indicator before looking at the result, so it ends on success,
                // error status and failed responses alike.
                mRefresh.finishRefresh();
                if (statusCode == 200) {
                    if (response.success()) {
                        noteAdapter.setData(response.getData());
                    }
                } else {
                    // A non-200 status is shown as the toast text; the existing list is left
                    // unchanged.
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

    @Override
    public void onClickCallbaclk(int position) {
        // Looks up the tapped position in the adapter's current data and opens the dialog with
        // that item's book id and this screen's caseId.
        new RelatedNoteDialog(this, caseId,noteAdapter.getItem(position).getBookId()).show();
    }
}
