/*
 * Shows the videos for one arId in a two-column grid and plays the chosen one in a NiceVideoPlayer
 * sized to a 16:9 strip across the screen width. refreshData loads page 1, fills the header text
 * from the first entry and, if that entry is available, calls videoPlay to fetch its play URL.
 * loadMoreData appends later pages when the user pulls to load more. onClickCallbaclk and
 * playComplete move the shared mPosition and the playing flags on list entries; an unavailable
 * entry shows the error view or the VIPPayDialog instead. A completed purchase marks every entry
 * available and resumes at mPosition. Delayed starts go through handler message 101, which onStop
 * saves and cancels and onRestart posts again.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.holder.ARVideoHolder;
import com.ralmelio.edrmd.responsetentity.ARVideoBean;
import com.ralmelio.edrmd.responsetentity.ARVideoDetailsBean;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.BuyCompleteDialog;
import com.ralmelio.edrmd.view.dialog.VIPPayDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PlayState lets the player call playComplete so playback can move on to the next entry, and
 * StausInter lets a successful payment open the purchase-complete dialog.
 */
public class ARVideoActivity extends BaseActivity implements ItemOnClickListener, ItemOnClick, VIPPayDialog.StausInter, NiceVideoPlayer.PlayState {

    /**
     * Each of these views is filled in by ButterKnife.bind in init and set back to null when the
     * binding is cleared.
     */
    NiceVideoPlayer mVideoPlayer;
    RecyclerView video_menu_recycler;
    RelativeLayout error;
    TextView ar_video_name_tv;
    TextView video_look_number_tv;
    ImageView ar_video_vip_img;
    SmartRefreshLayout mRefresh;


    /**
     * Entries shown by the adapter. They are changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ARVideoBean> list;
    private BaseRecyclerAdapter<ARVideoBean> adapter;
    private VIPPayDialog payDialog;
    private BuyCompleteDialog buyCompleteDialog;
    private String arId;
    /**
     * Number of the last page that returned data. loadMoreData moves it on only when a page is
     * non-empty, so an empty or failed page is asked for again next time.
     */
    private int page=1;

    //控制器信息
    private TxVideoPlayerController controller;
    /**
     * Index in list of the entry flagged as playing, starting at 0. playComplete plays mPosition +
     * 1, and buyComplete replays mPosition.
     */
    private int mPosition;//正在播放视频的位置
    /**
     * Set by onStop when it cancelled a delayed start, so that onRestart posts the start again.
     */
    private boolean pendingStart;
    /**
     * Created with the activity, so handleMessage runs on that thread. Any message it gets, in
     * practice 101, starts the player.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mVideoPlayer.start();
        }
    };

         @Override
    protected void init() {
        // Keeps the screen on while this window is visible, so it does not sleep during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_ar_video);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
        controller = new TxVideoPlayerController(this);
        // The controller's close action finishes the activity. Its share action does nothing.
        controller.setCloseInterface(new TxVideoPlayerController.CloseInterface() {
            @Override
            public void finishAct() {
                finish();
            }

            @Override
            public void share() {

            }
        });

        // Only load-more is enabled here. Each pull asks for page + 1, so after page 1 it requests
        // page 2.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData(page+1);
            }
        });

        mVideoPlayer.setController(controller);
        mVideoPlayer. setPlayerType(111);
        mVideoPlayer.setPlayState(this);

        // Height is width * 9 / 16. For example, 1080 pixels wide gives 607.5, which the int cast
        // cuts to 607.
        ViewGroup.LayoutParams paramsv = mVideoPlayer.getLayoutParams();
        int w = this.getResources().getDisplayMetrics().widthPixels;
        paramsv.width=w;
        paramsv.height= (int) (w*9/16f);
        mVideoPlayer.setLayoutParams(paramsv);

        arId=getIntent().getStringExtra("arId");
        list=new ArrayList<>();
        // The grid uses item_ar_video rows held by ARVideoHolder. Click callbacks come back to
        // this activity.
        adapter=new BaseRecyclerAdapter<>(list, R.layout.item_ar_video, ARVideoHolder.class);
        adapter.setItemOnClick(this);
        video_menu_recycler.setLayoutManager(new GridLayoutManager(this,2));
        video_menu_recycler.setAdapter(adapter);

        // Sure resumes playback through buyComplete. Cancel opens MyVIPActivity.
        buyCompleteDialog = new BuyCompleteDialog(this, new BuyCompleteDialog.SetInterface() {
            @Override
            public void Sure() {
                buyComplete();
            }

            @Override
            public void cancel() {
                startActivity(new Intent(ARVideoActivity.this,MyVIPActivity.class));
            }
        },true);

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it reads arId and the bound views, which init sets up.
        refreshData();
    }

    /**
     * vip_back closes the screen. retry builds a new VIPPayDialog each time, replacing any earlier
     * payDialog.
     */
    void onClickBt(View view) {
        switch (view.getId()) {
            case R.id.vip_back:
                finish();
                break;
            case R.id.retry:
                payDialog=new VIPPayDialog(ARVideoActivity.this,ARVideoActivity.this);
                payDialog.show();
                break;
        }
    }

    /**
     * Asks for page 1 with 10 items per page. userId and token come from SPUtils and default to
     * empty strings.
     */
    private void refreshData(){
        Map<String,Object> map=new HashMap<>();
          map.put("userId",SPUtils.get(this,"userId",""));
          map.put("token",SPUtils.get(this,"usertoken",""));
          map.put("arId",arId);
          map.put("pageSize",10);
          map.put("showPage",1);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("http://app.example/app/ar/video/search")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<ARVideoBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<ARVideoBean>> response) {
                          // On a non-empty success, the header comes from the first entry, and the
                          // whole page then replaces list. An empty or failed response leaves the
                          // list unchanged.
                          if (response.success()){
                              List<ARVideoBean> data = response.getData();
                              if (data!=null&&data.size()>0){
                                    //首次布局
                                  final ARVideoBean videoBean = data.get(0);
                                  ar_video_name_tv.setText(videoBean.getVideoName());
                                  video_look_number_tv.setText("观看"+videoBean.getViewNum()+"次");
                                  ar_video_vip_img.setVisibility(videoBean.getType()==1?View.VISIBLE:View.GONE);
                                  if (videoBean.isAvailable()){
                                      videoBean.setPlaying(true);
                                      mPosition=0;
                                      if (mVideoPlayer.isPlaying()&&mVideoPlayer.isPaused()){
                                      }else {
                                          videoPlay(videoBean.getVideoId());
                                      }
                                  }else {
                                      // An unavailable first entry is not played. The error
                                      // overlay shows, and the cover image is loaded into the
                                      // controller.
                                      error.setVisibility(View.VISIBLE);
                                      GlideImgManager.glideLoaderImg(videoBean.getCoverUrl(),controller.getmImage());
                                  }
                                  list.clear();
                                  list.addAll(response.getData());
                                  adapter.notifyDataSetChanged();
                              }
                          }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                           // Failure only shows a toast with the HTTP status code appended.
                           ToastUtils.showToast("请求失败,请稍后重试"+statusCode);
                    }
                });
    }

    /**
     * Same request as refreshData with showPage set to number. The page field changes only when
     * data comes back.
     */
    private void loadMoreData(final int number){
        Map<String,Object> map=new HashMap<>();
        map.put("userId",SPUtils.get(this,"userId",""));
        map.put("token",SPUtils.get(this,"usertoken",""));
        map.put("arId",arId);
        map.put("pageSize",10);
        map.put("showPage",number);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("http://app.example/app/ar/video/search")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<ARVideoBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<ARVideoBean>> response) {
                       // Loading is finished before success is checked, so the spinner stops on
                       // any response. The null check covers a reply that arrives after the
                       // binding has cleared mRefresh.
                       if (mRefresh!=null) mRefresh.finishLoadMore();
                        if (response.success()){
                            List<ARVideoBean> data = response.getData();
                            if (data!=null&&data.size()>0){
                                page=number;
                                list.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        if (mRefresh!=null) mRefresh.finishLoadMore();
                        ToastUtils.showToast("请求失败,请稍后重试"+statusCode);
                    }
                });
    }


    /**
     * Sends the user, token, app version name, client type and videoId. On success it hides the
     * error view, sets the controller title and cover, and loads the play URL into the player.
     */
    private void videoPlay(String videoId) {
        Map<String,Object> map=new HashMap<>();
        map.put("userId",SPUtils.get(this,"userId",""));
        map.put("token",SPUtils.get(this,"usertoken",""));
        map.put("version",APKVersionCodeUtils.getVerName(this));
        map.put("client","Android");
        map.put("videoId",videoId);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(map))
                .url("http://app.example/app/video/playInfo")
                .enqueue(new GsonResponseHandler<BaseRespose<ARVideoDetailsBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<ARVideoDetailsBean> respose) {
                        if (respose.success()){
                            error.setVisibility(View.GONE);
                            controller.setTitle(respose.getData().getName());
                            GlideImgManager.glideLoaderImg(respose.getData().getCoverUrl(),controller.getmImage());
                            mVideoPlayer.setUp(respose.getData().getPlayUrl(), null);
                            // An idle player starts 1000 ms later through message 101. A player
                            // already in use is released and started again at once with the new
                            // URL.
                            if (mVideoPlayer.isIdle()){
                                handler.sendEmptyMessageDelayed(101,1000);
                            }else {
                                mVideoPlayer.releasePlayer();
                                mVideoPlayer.start();
                            }

                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        ToastUtils.showToast("请求失败,请稍后重试"+statusCode);
                    }
                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pending start is recorded before it is removed, because after removeMessages
        // hasMessages would always be false.
        pendingStart = handler.hasMessages(101);
        handler.removeMessages(101);
        // Releases whichever player the manager holds as current.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (pendingStart) {
            pendingStart = false;
            handler.sendEmptyMessageDelayed(101,1000);
        }
    }

    /**
     * Back is offered to the player manager first, and if the manager consumes it nothing else
     * happens. Otherwise the current player is released and normal back handling goes on. Any
     * other key goes straight to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NiceVideoPlayerManager.instance().onBackPressd()) return true;
            if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()!=null){
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                return super.onKeyDown(keyCode, event);
            }else {
                return super.onKeyDown(keyCode, event);
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The parameter hides the field. The field is updated only when the chosen entry is available.
     * A position past the end of the list is ignored.
     */
    @Override
    public void onClickCallbaclk(int mPosition) {
        if (list==null) return;
        if (list.size()>mPosition){
            ARVideoBean videoBean = list.get(mPosition);
            adapter.notifyDataSetChanged();
            if (videoBean.isAvailable()){
                videoPlay(videoBean.getVideoId());
                for (int i = 0; i <list.size(); i++) {
                    if (i!=mPosition){
                        list.get(i).setPlaying(false);
                    }else {
                        // Exactly one entry ends up flagged as playing: the clicked one.
                        this.mPosition=mPosition;
                        list.get(i).setPlaying(true);
                    }
                }
                ar_video_name_tv.setText(videoBean.getVideoName());
                video_look_number_tv.setText("观看"+videoBean.getViewNum()+"次");
                ar_video_vip_img.setVisibility(videoBean.getType()==1?View.VISIBLE:View.GONE);
            }else {
                // payDialog is created on first need and reused after that.
                if (payDialog==null){
                    payDialog=new VIPPayDialog(this,this);
                }
                payDialog.show();
            }
        }

    }

    @Override
    public void ItemOnClick(int position, int itemView) {

    }
    /**
     * Only request code 1010 with result code 1020 is handled. Its "id" extra is passed to
     * payDialog.createOrder, if a dialog exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 && resultCode == 1020) {
            String id = data.getStringExtra("id");
            if (payDialog!=null) payDialog.createOrder(id);
        }

    }
    @Override
    public void SuccessfulInterface() {
        if (buyCompleteDialog != null && !buyCompleteDialog.isShowing()) {
            buyCompleteDialog.show();
        }
    }
    /**
     * 播放完毕
     */
    @Override
    public void playComplete() {
        if (mPosition<0) return;
        if (list==null) return;
        if (list.size()<=mPosition+1) return;
        ARVideoBean videoBean = list.get(mPosition + 1);
        adapter.notifyDataSetChanged();
        if (videoBean.isAvailable()){
            ar_video_name_tv.setText(videoBean.getVideoName());
            video_look_number_tv.setText("观看"+videoBean.getViewNum()+"次");
            ar_video_vip_img.setVisibility(videoBean.getType()==1?View.VISIBLE:View.INVISIBLE);
            videoPlay(videoBean.getVideoId());
            int next = mPosition + 1;
            for (int i = 0; i <list.size(); i++) {
                if (i!= next){
                    list.get(i).setPlaying(false);
                }else {
                    this.mPosition=next;
                    list.get(i).setPlaying(true);
                }
            }
        }else {
            error.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Marks every loaded entry available. If the player is neither paused nor playing, it replays
     * mPosition through onClickCallbaclk, which now takes the playing branch.
     */
    private void buyComplete(){
        if (mPosition<0) return;
        if (list!=null){
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setAvailable(true);
            }
        }
        if (!mVideoPlayer.isPaused()&&!mVideoPlayer.isPlaying()){
            onClickCallbaclk(mPosition);
        }

    }
}
