/*
 * Shows the chapters of one book in a pull-to-refresh list; the book id and title arrive as intent
 * extras. init binds the views, wires the refresh listener to refreshData and then calls
 * autoRefresh, so the first load takes the same path as a user pull. refreshData posts the user
 * credentials together with bookId and, on success, replaces the adapter's data. Both callbacks
 * end the refresh animation.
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
import com.ralmelio.edrmd.holder.QuestionChapterViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.QuestionChapterBean;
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

public class QuestionBankChapterActivity extends BaseActivity {
    SmartRefreshLayout mRefresh;
    RecyclerView nete_recycler;
    TextView head_title;
    TextView right_content;
    TextView left_content;

    private BaseRecyclerAdapter<QuestionChapterBean> noteAdapter;
    /**
     * Read from the "bookId" extra in init; it is null if the extra is missing and is sent
     * unchanged with every refresh.
     */
    private String bookId;


    @Override
    protected void init() {
        // Reuses the activity_collection_bank layout, which must contain every id the binding
        // requires.
        setContentView(R.layout.activity_collection_bank);
        ButterKnife.bind(this);
        bookId = getIntent().getStringExtra("bookId");
        String head = getIntent().getStringExtra("title");
        left_content.setText("返回");
        head_title.setText(head);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        nete_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Load-more behaviour is turned off; the list is only ever reloaded as a whole.
        mRefresh.setEnableAutoLoadMore(false);
        mRefresh.setEnableScrollContentWhenLoaded(false);
        initData();
        // autoRefresh shows the refresh header and triggers the listener, so the initial load goes
        // through refreshData. noteAdapter is created just before, giving the callback somewhere
        // to put the data.
        mRefresh.autoRefresh();

    }

    private void initData() {
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_question_chapter, QuestionChapterViewHolder.class);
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
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(QuestionBankChapterActivity.this, "userId", ""));
        map.put("token", SPUtils.get(QuestionBankChapterActivity.this, "usertoken", ""));
        map.put("client", "Android");
        map.put("version", APKVersionCodeUtils.getVerName(this));
        map.put("bookId", bookId);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("https://app.questions.example/api/test/v3.3/common/book/detail").enqueue(new GsonResponseHandler<BaseResposeList<List<QuestionChapterBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<QuestionChapterBean>> response) {
                // finishRefresh runs before any status check, so the spinner stops whatever the
                // outcome; onFailure does the same.
                mRefresh.finishRefresh();
                // A 200 whose success() is false leaves the previous list in place.
                if (statusCode == 200) {
                    if (response.success()) {
                        noteAdapter.setData(response.getData());
                    }
                } else {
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
