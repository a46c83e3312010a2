/*
 * Shows search results inside one note subject: a header with image, name, guide text, result
 * count and a VIP marker, followed by a paged list of matching notes. The title, keyword and
 * noteId from the launching intent feed refreshData, which pull-to-refresh calls for page 1 and
 * load-more calls for showPage + 1. Each successful reply both refreshes the header and replaces
 * or extends the list. The reply object is kept in searchNoteDetailBean so that tapping the title
 * area can open the subject.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.SearchNoteDetailHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.SearchNoteBean;
import com.ralmelio.edrmd.responsetentity.SearchNoteDetailBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchNoteDetailActivity extends BaseActivity {
    /**
     * Last page loaded with success. It moves only when a reply carrying data arrives.
     */
    private int showPage = 1;
    private String title;
    private String keyword;
    /**
     * Sent to the server as subjectId, not under its own name.
     */
    private String noteId;
    private BaseRecyclerAdapter<SearchNoteBean> adapter;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.head_title)
    TextView head_title;

    /**
     * Holds the most recent successful reply. It stays null until one arrives, and the
     * title_layout click checks it before use.
     */
    private SearchNoteDetailBean searchNoteDetailBean;

    //图片
    @BindView(R.id.search_case_detail_img)
    ImageView search_note_detail_img;
    //名称
    @BindView(R.id.search_case_detail_title)
    TextView search_note_detail_title;
    //价钱
    @BindView(R.id.search_case_detail_price)
    TextView search_note_detail_price;
    //结果数量
    @BindView(R.id.search_case_detail_total)
    TextView search_note_detail_total;

    @BindView(R.id.vip_tv)
    TextView vip_tv;
    @BindView(R.id.buy_bt)
    Button buy_bt;

    @Override
    protected void init() {
        setContentView(R.layout.activity_search_note_detail);
        ButterKnife.bind(this);
        title=getIntent().getStringExtra("title");
        keyword=getIntent().getStringExtra("keyword");
        noteId=getIntent().getStringExtra("noteId");
        head_title.setText(title);
        // The network call is asynchronous, so the adapter assigned further down is ready before
        // any reply is handled.
        mRefresh.autoRefresh();

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with showPage at 2 this requests page 3. A failed or empty reply
                // leaves showPage at 2.
                refreshData(showPage + 1);
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData(1);
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(R.layout.item_search_note_detail, SearchNoteDetailHolder.class);
        mRecycler.setAdapter(adapter);

    }
    /**
     * Posts one page request for the subject: a page size of 20, the page number, noteId sent as
     * subjectId, the keyword, and the stored user id and token, which default to an empty string.
     */
    private void refreshData(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(this,"userId",""));
        map.put("token", SPUtils.get(this,"usertoken",""));
        map.put("pageSize", "20");
        map.put("showPage", page);
        map.put("subjectId", noteId);
        map.put("keyword", keyword);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("http://app.server.example/App_Api/search/note/detail")
                .enqueue(new GsonResponseHandler<BaseRespose<SearchNoteDetailBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<SearchNoteDetailBean> response) {
                        // Both indicators are stopped before anything else is checked, so every
                        // success path, including the early return below, leaves no spinner
                        // running.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        if (statusCode == 200) {
                            if (response.success()) {

                                searchNoteDetailBean = response.getData();
                                // A successful reply without data ends here, leaving the header,
                                // the list and showPage as they were.
                                if (searchNoteDetailBean == null) {
                                    return;
                                }

                                // The VIP marker is visible only when isVip is exactly "1". A
                                // null, empty or any other value hides it with INVISIBLE, which
                                // keeps its space in the layout.
                                if (searchNoteDetailBean.getIsVip() == null || searchNoteDetailBean.getIsVip().isEmpty() || !searchNoteDetailBean.getIsVip().equals("1")) {
                                    vip_tv.setVisibility(View.INVISIBLE);
                                }else if (searchNoteDetailBean.getIsVip().equals("1")){
                                    vip_tv.setVisibility(View.VISIBLE);
                                }

                                // The header is rewritten from every reply, load-more pages
                                // included, so it always reflects the newest page.
                                GlideImgManager.glideLoader(searchNoteDetailBean.getImage(), search_note_detail_img);
                                search_note_detail_title.setText(searchNoteDetailBean.getSubjectName());
                                search_note_detail_price.setText(searchNoteDetailBean.getGuide());
                                // The result count is taken from getSubTitle and embedded in the
                                // fixed sentence.
                                String content = "本书共" + searchNoteDetailBean.getSubTitle() + "个搜索结果";
                                search_note_detail_total.setText(content);

                                // Page 1 or lower replaces the list and later pages append to it.
                                // showPage is set to the page just received.
                                if (page<=1){
                                    showPage = page;
                                    mRefresh.finishRefresh();
                                    adapter.setData(searchNoteDetailBean.getNoteData());
                                }else {
                                    mRefresh.finishLoadMore();
                                    showPage = page;
                                    adapter.addAll(searchNoteDetailBean.getNoteData());
                                }

                            }
                        } else {
                            // Only a non-200 status shows a message; a 200 reply marked
                            // unsuccessful changes nothing on screen.
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        ToastUtils.showToast(error_msg);
                    }
                });

    }
    /**
     * Highlights the first occurrence of keyword in content in orange and sets the result on the
     * count view. For example, content "ab12cd" with keyword "12" gives start 2 and end 4, so
     * characters 2 and 3 are colored. If keyword is not found, the plain text is set. keyword must
     * be non-null, because String.indexOf throws on null.
     */
    public void setSpannableText(String content, String keyword) {
        int start = content.indexOf(keyword);
        if(start >= 0){
            int end = start + keyword.length();
            //点击字体设置
            SpannableString ss = new SpannableString(content);
            // The span is used only for its look: clicks do nothing, and updateDrawState changes
            // the color and removes the underline.
            ClickableSpan span = new ClickableSpan(){
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#EA8833"));
                    ds.setUnderlineText(false);    //设置下划线为false
                }
            };

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match outside the
            // highlight.
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            search_note_detail_total.setText(ss);
        }else {
            search_note_detail_total.setText(content);
        }
    }
    /**
     * A single handler serves the back button, the title area and the buy button, dispatching on
     * the view id.
     */
    @OnClick({R.id.bt, R.id.title_layout, R.id.buy_bt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt:
                finish();
                break;
            case R.id.title_layout:
                // details are only known once the search result has loaded
                if (searchNoteDetailBean == null) {
                    break;
                }
                // The subject id from the last reply is passed under the extra name note_id.
                Intent intent=new Intent(this, NoteDetailsActivity.class);
                intent.putExtra("note_id",searchNoteDetailBean.getSubjectId());
                startActivity(intent);
                break;
            case R.id.buy_bt:
                // Opens the VIP screen whatever the current isVip value is.
                startActivity(new Intent(this,MyVIPActivity.class));
                break;
        }
    }

}
