/*
 * Shows a collapsing header with a horizontal row of recently watched subjects, and below it one
 * tab page per video tag. init sets up the row and an app-bar offset listener, then starts two
 * independent requests, each with the stored user id and token. The tag request builds one
 * VideoListFragment per tag, passing the tag's type, and then attaches the pager and tabs. The
 * recent request fills the row or shows a placeholder.
 */
package com.ralmelio.edrmd.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.ralmelio.edrmd.holder.RecentWatchViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.RecentUpdateListBean;
import com.ralmelio.edrmd.responsetentity.VideoListTagBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.fragment.VideoListFragment;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频音频 列表
 */
public class VideoListActivity extends BaseActivity {

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.video_tab)
    TabLayout video_tab;
    @BindView(R.id.video_vp)
    ViewPager video_vp;
    /**
     * Replaced by the server's tag list; page titles are read from it by the same index as
     * tabfragmentList.
     */
    List<VideoListTagBean> tabList;
    ArrayList<Fragment> tabfragmentList;
    @BindView(R.id.no_recent_watch_layout)
    LinearLayout no_recent_watch_layout;
    @BindView(R.id.watch_video_rv)
    RecyclerView watch_video_rv;
    @BindView(R.id.header_layout)
    FrameLayout header_layout;

    private BaseRecyclerAdapter<RecentUpdateListBean> videoAdapter;
    /**
     * Null until the first offset callback. It lets the listener act only when the bar moves
     * between states.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    protected void init() {
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);

        tabfragmentList = new ArrayList<>();
        tabList = new ArrayList<>();
        // The recent-watch row scrolls horizontally.
        watch_video_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new BaseRecyclerAdapter<>(R.layout.item_recent_watch, RecentWatchViewHolder.class);
        watch_video_rv.setAdapter(videoAdapter);
        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        // The toolbar turns white once, on entering the collapsed state, not on
                        // every callback.
                        toolbar.setBackgroundColor(Color.WHITE);
                        state = CollapsingToolbarLayoutState.COLLAPSED;

                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // The background turns transparent only when leaving the collapsed state.
                        // Moving from expanded to intermediate leaves it unchanged.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {

                            toolbar.setBackgroundColor(Color.TRANSPARENT);

                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });

        // The two requests run at the same time, so their callbacks can arrive in either order.
        refreshData();
        refreshVideoData();


    }

    /**
     * Back closes the screen. A tap on the empty recent-watch placeholder collapses the app bar.
     */
    @OnClick({R.id.imgback, R.id.no_recent_watch_layout})
    void onClickBt(View v) {
        switch (v.getId()) {
            case R.id.imgback:
                finish();
                break;
            case R.id.no_recent_watch_layout:
                appBarLayout.setExpanded(false);
                break;
            default:
                break;

        }


    }


    /**
     * 刷新标签数据
     */
    private void refreshData() {
        // Fetches the tag list that drives the tab pages.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(VideoListActivity.this, "userId", ""));
        params.put("token", SPUtils.get(VideoListActivity.this, "usertoken", ""));
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("http://app.example/api/video/tag/list").enqueue(new GsonResponseHandler<BaseResposeList<List<VideoListTagBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<VideoListTagBean>> list) {
                if (statusCode == 200) {
                    if (list.success()) {
                        // Tabs are built only for a successful, non-empty list. An empty list or
                        // success() == false leaves the pager without an adapter, and no message
                        // is shown.
                        if (list.getData() != null && list.getData().size() != 0) {
                            tabList = list.getData();

                            // Fragments are appended without clearing tabfragmentList first, so
                            // this path relies on running only once, from init.
                            for (VideoListTagBean bean : tabList) {
                                VideoListFragment videoListFragment = new VideoListFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("type", bean.getType());
                                videoListFragment.setArguments(bundle);
                                tabfragmentList.add(videoListFragment);
                            }
                            video_vp.setAdapter(new VpAdapter(getSupportFragmentManager()));
                            // Up to two pages on each side of the current one are kept alive.
                            video_vp.setOffscreenPageLimit(2);
                            video_vp.setCurrentItem(0);
                            video_tab.setupWithViewPager(video_vp);
                        }
                    }
                } else {
                    // Only a non-200 status is toasted here.
                    ToastUtils.showToast(statusCode);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(error_msg + statusCode);
            }
        });
    }


    /**
     * 刷新最近观看数据
     */
    private void refreshVideoData() {
        // Requests the first page of recent items, at 20 per page.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(this, "userId", ""));
        params.put("token", SPUtils.get(this, "usertoken", ""));
        params.put("pageSize", 20);
        params.put("showPage", 1);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("http://app.example/api/video/subject/recent").enqueue(new GsonResponseHandler<BaseResposeList<List<RecentUpdateListBean>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResposeList<List<RecentUpdateListBean>> list) {
                // The status code is not checked here. If success() is false, both views stay as
                // they were.
                if (list.success()) {

                    // One or more items shows the row; a null or empty list shows the placeholder
                    // instead.
                    if (list.getData() != null && list.getData().size() >= 1) {
                        no_recent_watch_layout.setVisibility(View.GONE);
                        watch_video_rv.setVisibility(View.VISIBLE);
                        videoAdapter.setData(list.getData());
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

    /**
     * Where the app bar currently sits; the listener changes the toolbar's background on moves
     * into and out of COLLAPSED.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED, //展开
        COLLAPSED, //折叠
        INTERNEDIATE //中间状态
    }


    /**
     * Pages come from tabfragmentList and titles from the matching VideoListTagBean's name.
     */
    private class VpAdapter extends FragmentStatePagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabfragmentList.get(position);
        }

        @Override
        public int getCount() {
            return tabfragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getName();
        }
    }


}
