/*
 * Plays one video from a catalog and lets the user switch videos from an expandable list under the
 * player. init sizes the player to a 16:9 box, reads the video id, catalog and start index from
 * the intent, and fills the list. refreshData asks the server for the current video's title,
 * cover, URL and last saved time, then starts playback from that time. Tapping a list item changes
 * noteVideoId and calls refreshData again. When the activity stops, the position is posted back in
 * seconds and the shared player is released; onDestroy drops any delayed start still queued.
 */
package com.ralmelio.edrmd.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.holder.NoteVideoItem;
import com.ralmelio.edrmd.holder.NoteVideoMenuItem;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.NoteVideoBean;
import com.ralmelio.edrmd.responsetentity.VideoDetailsBean;
import com.ralmelio.edrmd.responsetentity.VideoMenuBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ItemOnClickListener so the catalog adapter reports taps through ItemOnClick.
 */
public class NoteVideoActivity extends BaseActivity implements ItemOnClickListener {

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mVideoPlayer;
    @BindView(R.id.video_menu_recycler)
    RecyclerView video_menu_recycler;
    @BindView(R.id.guide_layout)
    View guide_layout;
    @BindView(R.id.error)
    LinearLayout error;
    /**
     * Player controls: the close callback finishes the activity, and refreshData fills in the
     * title and cover image for each video.
     */
    private TxVideoPlayerController controller;
    /**
     * Id of the video now loaded. It is sent with both the play-info and progress requests and is
     * replaced when a list item is tapped.
     */
    private String noteVideoId;

    /**
     * Catalog passed in under "videoList"; initadapter copies its VideoMenuBean entries into
     * mCompanylist.
     */
    private ArrayList<VideoMenuBean> list;

    private BaseExpandableAdapter mBaseExpandableAdapter;
    //视频目录列表
    private List mCompanylist;
    /**
     * View-type keys: getItemViewType maps a VideoMenuBean to 1 and a NoteVideoBean to 2, and
     * getItemView turns each key into its holder.
     */
    private final int ITEM_TYPE_COMPANY = 1;
    private final int ITEM_TYPE_EMPLOYEE = 2;
    /**
     * Index of the item to mark as playing when the list first fills; it is 0 when the intent has
     * no "position".
     */
    private int position;

    @Override
    protected void init() {
        setContentView(R.layout.activity_note_video);
        ButterKnife.bind(this);
        // Swipe-back is disabled here, so the screen is left through the controller's close action
        // or the back key.
        getSwipeBackLayout().setEnableGesture(false);
        controller = new TxVideoPlayerController(NoteVideoActivity.this);
        controller.setCloseInterface(new TxVideoPlayerController.CloseInterface() {
            @Override
            public void finishAct() {
                finish();
            }

            @Override
            public void share() {

            }
        });
        // The controller and IJK player type are set before refreshData hands the player a URL.
        mVideoPlayer.setController(controller);
        mVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK);

        ViewGroup.LayoutParams layoutParams = mVideoPlayer.getLayoutParams();
        // The player spans the screen width at 16:9; for a 1080-pixel-wide screen the height is
        // 1080 * 9 / 16 = 607.5, truncated to 607.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (layoutParams.width * 9f / 16);

        mVideoPlayer.setLayoutParams(layoutParams);

        // These extras must be read before initadapter, which iterates list (so it must be
        // non-null) and checks position.
        noteVideoId = getIntent().getStringExtra("noteVideoId");
        list = getIntent().getParcelableArrayListExtra("videoList");
        position=getIntent().getIntExtra("position",0);
        initadapter();
        showguide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refreshData runs after super.onCreate returns, so the request carries whatever
        // noteVideoId holds at that point.
        refreshData();
    }

    private void initadapter() {

        // The adapter starts empty; initadapter fills it with updateData once the catalog has been
        // filtered.
        mBaseExpandableAdapter = new BaseExpandableAdapter(new ArrayList()) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                AbstractAdapterItem<Object> adapterItem = null;
                switch ((int) type) {
                    case ITEM_TYPE_COMPANY:
                        adapterItem = new NoteVideoMenuItem();
                        break;
                    case ITEM_TYPE_EMPLOYEE:
                        adapterItem = new NoteVideoItem();
                        break;
                }
                return adapterItem;
            }

            @Override
            public Object getItemViewType(Object t) {
                if (t instanceof VideoMenuBean) {
                    return ITEM_TYPE_COMPANY;
                } else if (t instanceof NoteVideoBean) {
                    return ITEM_TYPE_EMPLOYEE;
                }
                return -1;
            }
        };

        mBaseExpandableAdapter.setItemOnClickListener(this);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        video_menu_recycler.setLayoutManager(mLinearLayoutManager);
        video_menu_recycler.setAdapter(mBaseExpandableAdapter);
        mCompanylist = new ArrayList();
        //添加目录数据
        for (int i = 0; i < list.size(); i++
                ) {

            if (list.get(i) instanceof VideoMenuBean) {

                mCompanylist.add((VideoMenuBean) list.get(i));

            }

        }

        mBaseExpandableAdapter.updateData(mCompanylist);
        mBaseExpandableAdapter.expandAllParents();
        // The bounds check stops an out-of-range position from the intent from throwing; a
        // matching item is flagged as playing before the adapter redraws.
        if (position<mCompanylist.size()){
            if (mCompanylist.get(position) instanceof NoteVideoBean) {
                ((NoteVideoBean) mCompanylist.get(position)).setIsplay(true);
            }
        }
        mBaseExpandableAdapter.notifyDataSetChanged();

    }


    /**
     * Delayed start used when the player was idle: msg.obj carries the saved time in seconds,
     * scaled to milliseconds, so 90 becomes start(90000).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            long time = (long) msg.obj;

            mVideoPlayer.start(time * 1000);

        }
    };

    /**
     * Shows the guide overlay once. The stored flag defaults to true and is set to false on first
     * display, so later launches skip the overlay.
     */
    public void showguide() {
        if ((Boolean) SPUtils.getisFirst(this, "isFirst_guide", true)) {
            guide_layout.setVisibility(View.VISIBLE);
            SPUtils.putisFirst(this, "isFirst_guide", false);
        }
    }

    /**
     * Tapping the overlay hides it; the retry button in the error view repeats the play-info
     * request.
     */
    @OnClick({R.id.guide_layout, R.id.retry})
    void onClickBt(View view) {
        switch (view.getId()) {
            case R.id.guide_layout:
                guide_layout.setVisibility(View.GONE);
                break;
            case R.id.retry:
                refreshData();
                break;
            default:
                break;
        }
    }

    //刷新数据
    private void refreshData() {

        // The play-info request carries the stored user id and token, the current noteVideoId and
        // the app version name, sent as one JSON body.
        Map<String, Object> postmap = new HashMap<>();

        postmap.put("userId", SPUtils.get(this, "userId", ""));
        postmap.put("token", SPUtils.get(this, "usertoken", ""));
        postmap.put("noteVideoId", noteVideoId);
        postmap.put("version", APKVersionCodeUtils.getVerName(this));

        final String json = GsonUtil.mapToJson(postmap);

        MyApplication.myOkHttp.post().jsonParams(json).url("https://app.medstudy.example/Med_App/study/v3.0/video/playInfo").enqueue(new GsonResponseHandler<BaseRespose<VideoDetailsBean>>() {
            @Override
            public void onSuccess(int status, BaseRespose<VideoDetailsBean> response) {
                // The error view with its retry button appears on a non-200 status, an
                // unsuccessful body or a failed request, and hides only on success.
                if (status == 200) {
                    if (response.success()) {
                        error.setVisibility(View.GONE);
                        controller.setTitle(response.getData().getName());
                        GlideImgManager.glideLoaderImg(response.getData().getCoverUrl(), controller.getmImage());
                        mVideoPlayer.setUp(response.getData().getPlayUrl(), null);
                        // An idle player starts after a one-second delay through handler; a player
                        // that is not idle is released and restarted at once from the saved time.
                        if (mVideoPlayer.isIdle()) {
                            Message message = new Message();
                            message.obj = response.getData().getTime();
                            handler.sendMessageDelayed(message, 1000);
                        } else {
                            mVideoPlayer.releasePlayer();
                            mVideoPlayer.start(response.getData().getTime() * 1000);
                        }
                    } else {
                        error.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(status);
                    }
                } else {
                    error.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(status);

                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                error.setVisibility(View.VISIBLE);
                ToastUtils.showToast("请求失败,请稍后重试");
            }
        });

    }

    /**
     * Reports playback progress for noteVideoId. The position in milliseconds is divided by 1000,
     * so 125500 is sent as time 125. Both callbacks are empty, so the result is ignored.
     */
    private void saveProgress(long currentPosition) {

        Map<String, Object> postmap = new HashMap<>();

        postmap.put("userId", SPUtils.get(this, "userId", ""));
        postmap.put("token", SPUtils.get(this, "usertoken", ""));
        postmap.put("noteVideoId", noteVideoId);
        postmap.put("time", currentPosition / 1000);
        postmap.put("version", APKVersionCodeUtils.getVerName(this));

        final String json = GsonUtil.mapToJson(postmap);

        MyApplication.myOkHttp.post().jsonParams(json).url("https://app.medstudy.example/Med_App/study/v3.0/video/record").enqueue(new GsonResponseHandler<BaseRespose<Object>>() {
            @Override
            public void onSuccess(int status, BaseRespose<Object> response) {

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }


    @Override
    public void ItemOnClick(int parentPosition, int childPosition) {

        if (mCompanylist != null && mCompanylist.size() > parentPosition) {
            for (int i = 0; i < mCompanylist.size(); i++) {
                if (mCompanylist.get(i) instanceof NoteVideoBean) {
                    if (parentPosition == i) {
                        ((NoteVideoBean) mCompanylist.get(i)).setIsplay(true);
                        noteVideoId = ((NoteVideoBean) mCompanylist.get(i)).getNoteVideoId();
                    } else {
                        ((NoteVideoBean) mCompanylist.get(i)).setIsplay(false);
                    }
                }
            }
            mBaseExpandableAdapter.refreshData(mCompanylist);
            refreshData();
        }

    }


    private boolean pressedHome;

    @Override
    protected void onStop() {
        super.onStop();
        // The position is read and saved before the shared player is released; with no
        // noteVideoId, no progress is sent.
        if (mVideoPlayer != null && noteVideoId != null) {
            saveProgress(mVideoPlayer.getCurrentPosition());
        }
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        // Removes any queued delayed start, so handler does not call start on the player after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes first to the player manager; if the manager reports it handled the
        // key, the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NiceVideoPlayerManager.instance().onBackPressd()) return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
