/*
 * Lists the chapters of one book, given by the "bookId" extra, under a pull-to-refresh layout, and
 * shows a placeholder layout when the book has none. Every return to the foreground calls
 * autoRefresh in onResume. That fires the refresh listener set in init, which calls refreshData,
 * so the list reloads each time the screen becomes visible, including the first time. Each
 * response, success or failure, ends the refresh animation before anything else.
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
import com.ralmelio.edrmd.holder.CollectionChapterViewHolder;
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

public class CollectionChapterActivity extends BaseActivity{
    SmartRefreshLayout mRefresh;
    RecyclerView nete_recycler;
    TextView head_title;
    TextView right_content;
    TextView left_content;
    /**
     * Placeholder shown instead of the list when a successful response has no chapters.
     */
    LinearLayout normal_layout;

    private BaseRecyclerAdapter<QuestionChapterBean> noteAdapter;
    /**
     * Read once in init and sent with every refresh.
     */
    private String bookId;

    @Override
    protected void init() {
        setContentView(R.layout.activity_collection_bank);
        ButterKnife.bind(this);
        bookId = getIntent().getStringExtra("bookId");
        left_content.setText("返回");
        String title=getIntent().getStringExtra("title");
        head_title.setText(title);
        // The listener must be in place before onResume calls autoRefresh, or the first load would
        // have nothing to run.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        nete_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-down refresh is used; loading more at the bottom is switched off.
        mRefresh.setEnableAutoLoadMore(false);//关闭自动加载
        mRefresh.setEnableScrollContentWhenLoaded(false);//关闭加载是否要滚动到最新内容
        // The adapter is created here, before onResume triggers the first request, because the
        // response writes straight into it.
        initData();
    }

    private void initData() {
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_collection_chapter, CollectionChapterViewHolder.class);
        nete_recycler.setAdapter(noteAdapter);
    }

    /**
     * Bound to the cancel view only, which closes the screen.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed after returning from any screen opened
        // on top of it.
        mRefresh.autoRefresh();
    }


    /*请求数据*/
    private void refreshData() {
        Map mapPamars = new HashMap<>();
        mapPamars.put("userId", SPUtils.get(this,"userId",""));
        mapPamars.put("token", SPUtils.get(this,"usertoken",""));
        mapPamars.put("client","Android");
        mapPamars.put("version", APKVersionCodeUtils.getVerName(this));
        mapPamars.put("bookId", bookId);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(mapPamars))
                .url("http://app.quizhost.example/quiz_app/test/v3.3/personal/book/detail")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<QuestionChapterBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<QuestionChapterBean>> response) {
                    // The animation is stopped first so it ends even when the body is not
                    // successful.
                    mRefresh.finishRefresh();
                    if(statusCode==200){
                        if(response.success()){
                            // Null or empty data swaps the list for the placeholder, and one or
                            // more chapters swap it back, so a later refresh can leave an empty
                            // state.
                            if(response.getData()!=null&&response.getData().size()>0){
                                nete_recycler.setVisibility(View.VISIBLE);
                                normal_layout.setVisibility(View.GONE);
                                noteAdapter.setData(response.getData());
                            }else {
                                nete_recycler.setVisibility(View.GONE);
                                normal_layout.setVisibility(View.VISIBLE);
                            }                    }
                    }else {
                        // Non-200 codes only show a toast; the list and placeholder keep their
                        // last visibility.
                        ToastUtils.showToast(statusCode);
                    }
                    }
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    mRefresh.finishRefresh();
                    ToastUtils.showToast(error_msg+statusCode);
                    }
                });
    }
}
