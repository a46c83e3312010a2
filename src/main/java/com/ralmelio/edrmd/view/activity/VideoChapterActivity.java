/*
 * Plays one video from a subject at a time, in a player sized to the screen width, above a
 * two-page tab pager. The pager holds a chapter-list fragment and a synopsis fragment, and both
 * get the same subject, keyword and optional current-video arguments. The fragments report back a
 * chosen noteVideoId and whether it may play. If it may not, the activity releases the player and
 * shows the VIP overlay. Otherwise it posts the id, with the stored user id and token, to a
 * play-info endpoint and loads the returned title, cover and play URL into the shared controller
 * and player. Progress is posted to a record endpoint in onStop, and a confirmed purchase sets
 * mIsOpenVip so that later choices skip the play check.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.VideoDetailsBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.BuyCompleteDialog;
import com.ralmelio.edrmd.view.dialog.VIPPayDialog;
import com.ralmelio.edrmd.view.fragment.VideoChapterFragment;
import com.ralmelio.edrmd.view.fragment.VideoSynopsisFragment;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoChapterActivity extends BaseActivity implements VideoChapterFragment.videoCollBack, VideoSynopsisFragment.videoSynopsisCollBack, VIPPayDialog.StausInter {
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mVideoPlayer;
    /**
     * Optional extra from the launching intent; it is put into the fragments' arguments only when
     * it is non-null.
     */
    private String currentVideoId;
    @BindView(R.id.video_tab)
    TabLayout video_tab;
    @BindView(R.id.video_vp)
    ViewPager video_vp;
    @BindView(R.id.guide_layout)
    View guide_layout;
    @BindView(R.id.error)
    LinearLayout error;

    @BindView(R.id.open_vip)
    RelativeLayout open_vip;
    List<String> tabList;
    ArrayList<Fragment> tabfragmentList;
    private String subjectId;
    private String keyword;
    private int position;

    private BuyCompleteDialog buyCompleteDialog;
    private VIPPayDialog payDialog;
    /**
     * Set only by the fragment callbacks and sent in every play-info and record request. It stays
     * null until the first callback, and onStop skips the progress save while it is null.
     */
    private String noteVideoId;
    /**
     * Once set by the purchase dialog's confirm it is never reset, so canPlay == false is
     * overridden for the rest of this activity's life.
     */
    private boolean mIsOpenVip = false;
    /**
     * Shared by the player and both load methods, which write the title and cover image into it.
     */
    private TxVideoPlayerController controller;

    @Override
    protected void init() {
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_note_video);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);

        controller = new TxVideoPlayerController(this);

        // Closing from the player's controller finishes the activity; the share callback does
        // nothing.
        controller.setCloseInterface(new TxVideoPlayerController.CloseInterface() {
            @Override
            public void finishAct() {
                finish();
            }

            @Override
            public void share() {

            }
        });
        mVideoPlayer.setController(controller);
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);
        // Full screen width at a 16:9 ratio: a width of 1080 gives (int)(1080 * 9f / 16f) =
        // (int)607.5 = 607 px of height.
        ViewGroup.LayoutParams video_lp = mVideoPlayer.getLayoutParams();
        video_lp.width = getResources().getDisplayMetrics().widthPixels;
        video_lp.height = (int) (video_lp.width * 9f / 16f);
        mVideoPlayer.setLayoutParams(video_lp);

        // Any of these extras may be null; subjectId and keyword are passed on unchanged.
        subjectId = getIntent().getStringExtra("subjectId");
        keyword = getIntent().getStringExtra("keyword");
        currentVideoId = getIntent().getStringExtra("currentVideoId");

        tabList = new ArrayList<>();
        tabList.add("目录");
        tabList.add("简介");
        tabfragmentList = new ArrayList<>();
        VideoChapterFragment videoChapterFragment = new VideoChapterFragment();
        // The same Bundle instance is handed to both fragments, so they read identical arguments.
        Bundle bundle1 = new Bundle();
        bundle1.putString("subjectId", subjectId);
        bundle1.putString("keyword", keyword);
        if (currentVideoId != null) {
            bundle1.putString("currentVideoId", currentVideoId);
        }
        videoChapterFragment.setArguments(bundle1);
        videoChapterFragment.setVideoCollBack(VideoChapterActivity.this);
        VideoSynopsisFragment videoSynopsisFragment = new VideoSynopsisFragment();
        videoSynopsisFragment.setArguments(bundle1);
        videoSynopsisFragment.setVideoSynopsisCollBack(VideoChapterActivity.this);

        // The list order fixes the page order, and it must match tabList because VpAdapter indexes
        // both lists with the same position.
        tabfragmentList.add(videoChapterFragment);
        tabfragmentList.add(videoSynopsisFragment);
        video_vp.setAdapter(new VpAdapter(getSupportFragmentManager()));
        // The tab titles come from VpAdapter.getPageTitle, so the adapter has to be set before
        // this call.
        video_tab.setupWithViewPager(video_vp);

        // Confirm marks VIP as open and reloads the current noteVideoId with playback; cancel
        // opens MyVIPActivity instead.
        buyCompleteDialog = new BuyCompleteDialog(VideoChapterActivity.this, new BuyCompleteDialog.SetInterface() {
            @Override
            public void Sure() {
                mIsOpenVip = true;
                refreshData();

            }

            @Override
            public void cancel() {
                Intent intentB = new Intent(VideoChapterActivity.this, MyVIPActivity.class);
                startActivity(intentB);
            }
        }, true);
        showguide();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showguide() {
        // The stored flag defaults to true, so the guide shows on the first launch only; after
        // that it is stored as false.
        boolean isFirst = (boolean) SPUtils.getisFirst(VideoChapterActivity.this, "isFirst_guide", true);
        if (isFirst) {
            guide_layout.setVisibility(View.VISIBLE);
            SPUtils.putisFirst(VideoChapterActivity.this, "isFirst_guide", false);
        }

    }

    /**
     * A tap on the guide hides it and retry reloads the video. vip_back closes the screen, and
     * retry_vip opens a new pay dialog with this activity as its listener. That dialog is kept in
     * payDialog for onActivityResult.
     */
    @OnClick({R.id.vip_back, R.id.retry_vip, R.id.retry, R.id.guide_layout})
    void onClickBt(View v) {

        switch (v.getId()) {
            case R.id.guide_layout:
                guide_layout.setVisibility(View.GONE);
                break;
            case R.id.retry:
                refreshData();
                break;
            case R.id.vip_back:
                finish();
                break;
            case R.id.retry_vip:
                payDialog = new VIPPayDialog(this, (VideoChapterActivity.this));
                payDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Loads play info for noteVideoId and starts playback at the returned time. A non-200 status
     * or an unsuccessful body shows the error layout and toasts the status. A transport failure
     * only toasts, and leaves the error layout as it was.
     */
    private void refreshData() {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(this, "userId", ""));
        params.put("token", SPUtils.get(this, "usertoken", ""));
        params.put("noteVideoId", noteVideoId);
        params.put("version", APKVersionCodeUtils.getVerName(this));
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("http://app.example/api/study/v3.0/video/playInfo").enqueue(new GsonResponseHandler<BaseRespose<VideoDetailsBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<VideoDetailsBean> volist) {
                if (statusCode == 200) {
                    if (volist.success()) {
                        error.setVisibility(View.GONE);

                        controller.setTitle(volist.getData().getName());
                        GlideImgManager.glideLoaderImg(volist.getData().getCoverUrl(), controller.getmImage());
                        mVideoPlayer.setUp(volist.getData().getPlayUrl(), null);
                        // An idle player has not started yet, so the start is deferred by one
                        // second through handler, with the time in seconds in msg.obj.
                        if (mVideoPlayer.isIdle()) {
                            Message message = new Message();
                            message.obj = volist.getData().getTime();
                            handler.sendMessageDelayed(message, 1000);
                        } else {
                            // A running player is released first, so the new URL replaces it. The
                            // time is in seconds, so 90 starts at 90000 ms.
                            mVideoPlayer.releasePlayer();
                            mVideoPlayer.start(volist.getData().getTime() * 1000);
                        }
                    } else {
                        error.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(statusCode);
                    }
                } else {
                    error.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(statusCode);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(error_msg + statusCode);
            }
        });

    }

    // Starts playback at the position carried in msg.obj (in seconds)
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast unboxes obj, so it must be a Long; any other boxed type fails here.
            long time = (long) msg.obj;
            mVideoPlayer.start(time * 1000);

        }
    };

    /**
     * Runs the same request and error handling as refreshData but only calls setUp, so the video
     * is prepared with its title and cover and is not started.
     */
    private void FirstLoadData() {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(this, "userId", ""));
        params.put("token", SPUtils.get(this, "usertoken", ""));
        params.put("noteVideoId", noteVideoId);
        params.put("version", APKVersionCodeUtils.getVerName(this));

        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("http://app.example/api/study/v3.0/video/playInfo").enqueue(new GsonResponseHandler<BaseRespose<VideoDetailsBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<VideoDetailsBean> volist) {
                if (statusCode == 200) {
                    if (volist.success()) {
                        error.setVisibility(View.GONE);

                        controller.setTitle(volist.getData().getName());
                        GlideImgManager.glideLoaderImg(volist.getData().getCoverUrl(), controller.getmImage());
                        mVideoPlayer.setUp(volist.getData().getPlayUrl(), null);
                    } else {
                        error.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(statusCode);
                    }
                } else {
                    error.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(statusCode);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(error_msg + statusCode);
            }
        });

    }

    // 保存记录
    private void saveProgress(long time) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.get(this, "userId", ""));
        params.put("token", SPUtils.get(this, "usertoken", ""));
        params.put("noteVideoId", noteVideoId);
        // The player position is in milliseconds and the server gets whole seconds by integer
        // division, so 125400 is sent as 125. Both response callbacks ignore the outcome.
        params.put("time", time / 1000);
        params.put("version", APKVersionCodeUtils.getVerName(this));
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(params)).url("http://app.example/api/study/v3.0/video/record").enqueue(new GsonResponseHandler<BaseRespose<Object>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<Object> response) {
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The save is queued before the manager releases the player, so getCurrentPosition still
        // reads the live position.
        if (mVideoPlayer != null && noteVideoId != null) {
            saveProgress(mVideoPlayer.getCurrentPosition());
        }

        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed start, so handleMessage cannot start the player after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is first offered to the player manager. The activity's own back handling runs
            // only when the manager returns false.
            return NiceVideoPlayerManager.instance().onBackPressd() || super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void vodeiInfo(String noteVideoId, boolean canPlay) {
        this.noteVideoId = noteVideoId;
        if (canPlay || mIsOpenVip) {
            open_vip.setVisibility(View.GONE);
            FirstLoadData();

        } else {
            mVideoPlayer.releasePlayer();
            open_vip.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void videoPlay(String noteVideoId, boolean canPlay) {
        this.noteVideoId = noteVideoId;
        if (canPlay || mIsOpenVip) {
            open_vip.setVisibility(View.GONE);
            refreshData();

        } else {
            mVideoPlayer.releasePlayer();
            open_vip.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void vodeiPlay() {

        refreshData();
    }

    @Override
    public void firstStudy() {
        video_vp.setCurrentItem(1);
    }

    @Override
    public void SuccessfulInterface() {

        if (buyCompleteDialog != null && !buyCompleteDialog.isShowing()) {
            buyCompleteDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 1010/1020 pair forwards the returned id to createOrder. This needs payDialog to
        // exist already, from a retry_vip tap, and data to be non-null.
        if (requestCode == 1010 && resultCode == 1020) {
            payDialog.createOrder(data.getStringExtra("id"));
        }
    }

    /**
     * Serves the fragments from tabfragmentList and the titles from tabList, with the same index
     * for both.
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
            return tabList.get(position);
        }
    }

}
