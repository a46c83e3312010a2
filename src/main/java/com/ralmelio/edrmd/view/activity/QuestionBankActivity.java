/*
 * Shows a question-bank screen with a vertical list of StudyBean items and a horizontal strip of
 * RecentUpdateListBean items under a collapsing app bar. init binds the views, sets up both
 * RecyclerViews with their adapters and listens to app-bar offsets to recolour the toolbar. It
 * then fires two asynchronous POST requests whose callbacks fill the adapters and toggle
 * placeholder layouts. Both requests send the userId and token read through SPUtils, which default
 * to empty strings. onClick routes taps from the bound views to navigation, to collapsing the app
 * bar, or to hiding the profile prompt.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.QuestionBankViewHolder;
import com.ralmelio.edrmd.holder.RecentWatchTestViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
import com.ralmelio.edrmd.responsetentity.StudyBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionBankActivity extends BaseActivity {
    /**
     * The view fields are package-private so QuestionBankActivity_ViewBinding, in the same
     * package, can assign them during ButterKnife.bind and clear them on unbind.
     */
    RecyclerView nete_recycler;
    RelativeLayout perfect_info_layout;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    RecyclerView watch_video_rv;
    LinearLayout no_recent_watch_layout;
    FrameLayout header_layout;
    private BaseRecyclerAdapter<StudyBean> noteAdapter;
    private BaseRecyclerAdapter<RecentUpdateListBean> videoAdapter;
    /**
     * Last app-bar state seen by the offset listener; it starts null, so the first callback always
     * records a state whichever position it reports.
     */
    private CollapsingToolbarLayoutState state;

    /**
     * The listener compares against these three positions so the toolbar colour changes only on a
     * transition, not on every scrolled pixel.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_question_bank);
        // Binding must come before any use of the view fields below, which stay null until
        // ButterKnife.bind assigns them.
        ButterKnife.bind(this);
        nete_recycler.setLayoutManager(new LinearLayoutManager(this));
        // The recent-items strip scrolls horizontally, while the note list uses the default
        // vertical orientation.
        watch_video_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new BaseRecyclerAdapter<>(R.layout.item_recent_watch_note, RecentWatchTestViewHolder.class);
        watch_video_rv.setAdapter(videoAdapter);
        // Offset i is 0 when the bar is fully expanded and turns negative as it scrolls up. For
        // example, with a total scroll range of 300, i = -300 counts as collapsed and i = -120 as
        // intermediate.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {//完全展开
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {//完全折叠
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        // The toolbar gets a white background once, on entering the collapsed
                        // state.
                        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {//中间状态
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // The background is reset to colour 0, which is fully transparent, only
                        // when leaving the collapsed state, not when arriving from expanded.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            toolbar.setBackgroundColor(0);
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });
        // initData creates noteAdapter before either request is sent, so refreshData's callback
        // has an adapter to fill.
        initData();
        refreshNoteData();
        refreshData();
    }

    private void initData() {
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_question_bank, QuestionBankViewHolder.class);
        nete_recycler.setAdapter(noteAdapter);
    }

    /**
     * Package-private and called from the click listeners attached in
     * QuestionBankActivity_ViewBinding; ids with no matching case are ignored.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgback:
                finish();
                break;
            case R.id.no_recent_watch_layout:
                // Tapping the empty-recent placeholder collapses the app bar.
                appBarLayout.setExpanded(false);
                break;
            case R.id.right_content:
                startActivity(new Intent(this, CollectionBankActivity.class));
                break;
            case R.id.perfect_info_layout:
                startActivity(new Intent(this, MyInfoActivity.class));
                break;
            case R.id.close_img:
                perfect_info_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads the StudyBean list into noteAdapter and, from the same response, decides whether the
     * profile prompt is shown.
     */
    private void refreshData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(QuestionBankActivity.this, "userId", ""));
        map.put("token", SPUtils.get(QuestionBankActivity.this, "usertoken", ""));
        map.put("version", APKVersionCodeUtils.getVerName(this));
        map.put("client", "Android");

        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("https://app.questions.example/api/test/common/book/list").enqueue(new GsonResponseHandler<BaseResposeList<List<StudyBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<StudyBean>> response) {
                // Non-200 codes that reach onSuccess only produce a toast. A 200 whose success()
                // is false changes nothing on screen.
                if (statusCode == 200) {
                    if (response.success()) {
                        // The prompt's visibility follows the server's isFinishInfo flag: true
                        // hides it and false shows it.
                        if (response.isFinishInfo()) {
                            perfect_info_layout.setVisibility(View.GONE);
                        } else {
                            perfect_info_layout.setVisibility(View.VISIBLE);
                        }
                        noteAdapter.setData(response.getData());
                    }
                } else {
                    ToastUtils.showToast(statusCode);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(error_msg);
            }
        });
    }

    /**
     * Fetches the first page of up to 20 recent items and fills videoAdapter, the horizontal
     * strip, not noteAdapter.
     */
    private void refreshNoteData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(QuestionBankActivity.this, "userId", ""));
        map.put("token", SPUtils.get(QuestionBankActivity.this, "usertoken", ""));
        map.put("pageSize", 20);
        map.put("showPage", 1);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("https://app.questions.example/api/test/common/book/recent").enqueue(new GsonResponseHandler<BaseResposeList<List<RecentUpdateListBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<RecentUpdateListBean>> response) {
                if (response.success()) {
                    // Null or empty data shows no_recent_watch_layout and hides the strip, while
                    // one or more items do the reverse. The status code is not checked in this
                    // callback.
                    if (response.getData() != null && response.getData().size() >= 1) {
                        no_recent_watch_layout.setVisibility(View.GONE);
                        watch_video_rv.setVisibility(View.VISIBLE);
                        videoAdapter.setData(response.getData());
                    } else {
                        no_recent_watch_layout.setVisibility(View.VISIBLE);
                        watch_video_rv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast("请求失败,请稍后重试" + statusCode);
            }
        });
    }

}
