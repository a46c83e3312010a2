/*
 * Shows the user's studied notes in a vertical list and their recently watched items in a
 * horizontal row, beneath a collapsing app bar. init binds the views first. initData then attaches
 * both adapters and the offset listener, and only after that do the two POST requests start, so
 * their callbacks always find an adapter to fill. Each request sends the stored userId and
 * usertoken as JSON: refreshData fills noteAdapter, while refreshNoteData fills videoAdapter and
 * switches between the row and a placeholder. The state field lets the offset listener change the
 * toolbar color only when the app bar enters or leaves the fully collapsed position.
 */
package com.ralmelio.edrmd.view.activity;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.NoteViewHolder;
import com.ralmelio.edrmd.holder.RecentWatchNoteViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
import com.ralmelio.edrmd.responsetentity.StudyBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteActivity extends BaseActivity {

    @BindView(R.id.nete_recycler)
    RecyclerView nete_recycler;
    @BindView(R.id.watch_video_rv)
    RecyclerView watch_video_rv;


    /**
     * Filled only by refreshData's success callback, with rows bound by NoteViewHolder.
     */
    private BaseRecyclerAdapter<StudyBean> noteAdapter;
    /**
     * Filled only by refreshNoteData when the recent list is non-empty, with rows bound by
     * RecentWatchNoteViewHolder.
     */
    private BaseRecyclerAdapter<RecentUpdateListBean> videoAdapter;
    @BindView(R.id.no_recent_watch_layout)
    LinearLayout no_recent_watch_layout;
    @BindView(R.id.header_layout)
    FrameLayout header_layout;

    private int note_type;

    /**
     * Assigned in init before refreshData runs, and read only by refreshData as the request
     * address.
     */
    private String url;
    @BindView(R.id.layout_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ctb)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Null until the first offset callback, so that first callback always sets it. It is compared
     * before every change, so repeated offsets within the same range do nothing.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    protected void init() {
        // Views must be bound before initData touches the recyclers and app bar, and the adapters
        // must exist before either request's callback calls setData.
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);
        url = "https://app.notebook.example/Notebook_App/study/v3.0/note/all/";
        initData();
        refreshData();
        refreshNoteData();
    }

    private void initData() {
        nete_recycler.setLayoutManager(new LinearLayoutManager(this));
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_note, NoteViewHolder.class);
        nete_recycler.setAdapter(noteAdapter);

        watch_video_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new BaseRecyclerAdapter<>(R.layout.item_recent_watch_note, RecentWatchNoteViewHolder.class);
        watch_video_rv.setAdapter(videoAdapter);

        // The toolbar turns white once the app bar is fully collapsed and transparent again when it leaves that state
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example with a total scroll range of 300: offset 0 records EXPANDED, and -300 or
                // lower turns the toolbar white and records COLLAPSED. An offset of -150 records
                // INTERNEDIATE and clears the white only if the previous state was COLLAPSED.
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        toolbar.setBackgroundColor(Color.WHITE);
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            toolbar.setBackgroundColor(Color.TRANSPARENT);
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    @OnClick({R.id.imgback, R.id.no_recent_watch_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgback:
                finish();
                break;
            // Tapping the empty-history placeholder collapses the app bar.
            case R.id.no_recent_watch_layout:
                appBarLayout.setExpanded(false);
                break;
        }
    }

    private void refreshData() {
        Map<String, Object> map = new HashMap<>();
        // Credentials are read through SPUtils under the keys userId and usertoken, and both
        // requests build the same pair.
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url(url)
                .enqueue(new GsonResponseHandler<BaseResposeList<List<StudyBean>>>() {
                    @Override
                    public void onSuccess(int i, BaseResposeList<List<StudyBean>> studyList) {
                        // Only an HTTP 200 whose body reports success replaces the list. A 200
                        // without success changes nothing, and any other status is passed to the
                        // toast as a number.
                        if (i == 200) {
                            if (studyList.success())
                                noteAdapter.setData(studyList.getData());
                        } else {
                            ToastUtils.showToast(i);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        ToastUtils.showToast(s);
                    }
                });
    }

    private void refreshNoteData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        // Asks for page 1 with a page size of 20.
        map.put("pageSize", 20);
        map.put("showPage", 1);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("https://app.notebook.example/Notebook_App/note/book/recent")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<RecentUpdateListBean>>>() {
                    @Override
                    public void onSuccess(int i, BaseResposeList<List<RecentUpdateListBean>> updateListBeanBaseResposeList) {
                        // The status code is not checked here, so the body's success flag alone
                        // decides. When that flag is false, both views keep their current
                        // visibility.
                        if (updateListBeanBaseResposeList.success()) {
                            // A null or empty list shows the placeholder and hides the row.
                            // Otherwise the placeholder is hidden and the row receives the data.
                            if (updateListBeanBaseResposeList.getData() == null || updateListBeanBaseResposeList.getData().size() < 1) {
                                no_recent_watch_layout.setVisibility(View.VISIBLE);
                                watch_video_rv.setVisibility(View.GONE);
                            } else {
                                no_recent_watch_layout.setVisibility(View.GONE);
                                watch_video_rv.setVisibility(View.VISIBLE);
                                videoAdapter.setData(updateListBeanBaseResposeList.getData());
                            }

                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // The failure toast appends the status code to a fixed message.
                        ToastUtils.showToast("请求失败,请稍后重试" + i);
                    }
                });
    }

    /**
     * Records which range the app bar offset was last in, for the listener in initData.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
}
