/*
 * Shows a paged, vertical list of cases of one type, whose id and display name arrive as the
 * intent extras "typeid" and "typename". init() binds the views, connects the adapter to the
 * dataBeans list and requests page 1. Pull-to-refresh goes back to page 1 and load-more moves to
 * the next page. pullData() posts each request, and its callback reads the refresh layout's
 * current state to decide whether to replace or append the rows. finishPullFailed() closes the
 * active indicator and undoes a page advance that failed.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.commonadapter.MyAdapter;
import com.ralmelio.edrmd.responsetentity.CaseListBean;
import com.ralmelio.edrmd.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseSingleActivity extends BaseActivity {

    /**
     * These view fields are package-private because CaseSingleActivity_ViewBinding assigns them
     * directly when ButterKnife.bind runs.
     */
    ImageView headerBack;
    TextView headerTitle;
    ImageView headerSerach;
    TextView headerSignature;
    LinearLayout mynoteHead;
    SmartRefreshLayout casesingleRefresh;
    RecyclerView casesingleRecyclerview;
    private MyAdapter adapter = null;
    /**
     * Current 1-based page number, sent as showPage; refresh sets it to 1, load-more increments it
     * before requesting, and a failed load-more decrements it.
     */
    private int mShowPage = 1;
    private ArrayList<CaseListBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void init() {
        setContentView(R.layout.activity_casesingle);
        // bind must follow setContentView, because the binding searches the window's decor view
        // for each required id.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        final String typeId = intent.getStringExtra("typeid");
        String typeName = intent.getStringExtra("typename");
        headerTitle.setText(typeName);
        // autoRefresh puts the layout into its refreshing state, which the first pullData callback
        // relies on; a response that arrives while the layout is neither refreshing nor loading
        // changes nothing.
        casesingleRefresh.autoRefresh();
        // With auto load-more off, the next page is requested only when the user pulls up past the
        // end of the list.
        casesingleRefresh.setEnableAutoLoadMore(false);
        adapter = new MyAdapter(dataBeans, CaseSingleActivity.this);
        casesingleRecyclerview.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(CaseSingleActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        casesingleRecyclerview.setLayoutManager(manager);
        casesingleRecyclerview.setAdapter(adapter);
        casesingleRecyclerview.setNestedScrollingEnabled(false);
        pullData(typeId,mShowPage);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        casesingleRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at the first page, and the Refreshing branch of the
                // callback then replaces the whole list.
                mShowPage=1;
                pullData(typeId,mShowPage);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; from page 3 this asks for page 4, and
                // if that fails finishPullFailed returns mShowPage to 3, so the next pull asks for
                // 4 again.
                mShowPage++;
                pullData(typeId,mShowPage);
            }
        });
    }

    private void pullData(String typeId,int page) {
        try {
            // The body is a JSON string with the stored userId and token (empty strings when
            // absent), the page, a page size of 10 and the type id; the page and page size are
            // sent as strings.
            MyApplication.myOkHttp.post()
                    .url("https://app.example/app/case/listByType/")
                    .jsonParams(new JSONObject().
                            put("userId", SPUtils.get(MyApplication.getInstance(), "userId", ""))
                            .put("token", SPUtils.get(MyApplication.getInstance(), "usertoken", ""))
                            .put("showPage", String.valueOf(page))
                            .put("pageSize", "10")
                            .put("typeId", typeId)
                            .toString())
                            .enqueue(new GsonResponseHandler<CaseListBean>() {
                                @Override
                                public void onSuccess(int i, CaseListBean bean) {
                                    // Rows are applied only when the status equals "0000" and data
                                    // is non-null; any other status, null data or transport
                                    // failure goes through finishPullFailed.
                                    if (bean.getStatus().equals("0000")) {
                                        if(bean.getData()!=null) {
                                            switch (casesingleRefresh.getState()) {
                                                case Refreshing:
                                                    dataBeans.clear();
                                                    dataBeans.addAll(bean.getData());
                                                    adapter.notifyDataSetChanged();
                                                    casesingleRefresh.finishRefresh();
                                                    break;
                                                case Loading:
                                                    dataBeans.addAll(bean.getData());
                                                    adapter.notifyDataSetChanged();
                                                    casesingleRefresh.finishLoadMore();
                                                    break;
                                            }
                                        }else{
                                            finishPullFailed();
                                        }
                                    } else {
                                        finishPullFailed();
                                    }
                                }

                                @Override
                                public void onFailure(int i, String s) {
                                    finishPullFailed();
                                }
                            });
        } catch (JSONException e) {

            e.printStackTrace();
        }


    }

    /**
     * Ends whichever indicator is active; only a failed load-more rolls the page back, because a
     * failed refresh is already at page 1.
     */
    private void finishPullFailed() {
        switch (casesingleRefresh.getState()) {
            case Refreshing:
                casesingleRefresh.finishRefresh();
                break;
            case Loading:
                mShowPage--;
                casesingleRefresh.finishLoadMore();
                break;
        }
    }
}

