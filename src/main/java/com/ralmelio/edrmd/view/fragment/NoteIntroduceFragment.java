/*
 * Plays a guide item: either a video in the embedded player, or an audio track with its own seek
 * bar, play/pause button and time labels, shown above the guide text. Audio runs through a
 * MediaPlayer that play() rebuilds. A Timer ticks every 10 ms, and each tick posts a message to a
 * Handler, which moves the seek bar and position label on the handler's thread. isChanging stops
 * those ticks while the user drags the bar, and goOrPause records the player state that the button
 * logic switches on.
 */
package com.ralmelio.edrmd.view.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.responsetentity.GuideDataBean;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.Timer;
import java.util.TimerTask;

public class NoteIntroduceFragment extends BaseFragment {
    TextView content_tv;

    /**
     * Bound by NoteIntroduceFragment_ViewBinding, like the other plain view fields here.
     */
    NiceVideoPlayer mVideoPlayer;

    private MediaPlayer mediaplayer;
    private volatile Boolean isStop = false;
    private TimerTask mTimerTask;
    SeekBar seekbar;
    private Timer mTimer;
    private volatile  Boolean isThreadStop=false;
    LinearLayout music_layout;
    ImageView restart_or_pause;
    /**
     * Player state: 0 means never started or failed, 1 means playing or still preparing, and 2
     * means paused or finished.
     */
    private int goOrPause=0;
    TextView position;
    TextView duration;
    private boolean isChanging=false;//互斥变量，防止定时器与SeekBar拖动时进度冲突
    /**
     * Audio source taken from the guide data. play() uses it as the MediaPlayer data source.
     */
    private String audio;
    @Override
    public int initLayout() {
        return R.layout.fragment_introduce;
    }

    @Override
    public void initView() {
        TxVideoPlayerController controller = new TxVideoPlayerController(getContext());
        controller.setTitle("");
        controller.setLenght(20L);
        mVideoPlayer.setController(controller);
        //视频控件适配手机屏幕比例问题
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Sizes the player to the full screen width at 16:9; for example, a width of 1080 px gives
        // (int)(9 × 1080 / 16) = 607 px of height.
        ViewGroup.LayoutParams lp = mVideoPlayer.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = (int) (9f * lp.width / 16);
        mVideoPlayer.setLayoutParams(lp);

        // The bar stays disabled until onPrepared enables it, so it cannot seek a player that has
        // no duration yet.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isChanging=false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isChanging=true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The timer's setProgress calls arrive with
                // fromUser false, so they do not seek back into the player.
                if(fromUser){
                    System.out.println("yyyyyyyyyyyyyyyy");
                    mediaplayer.seekTo(progress);
                    System.out.println("xxxxxxxxxxx");
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Video wins over audio when both are present. Each view is touched only if it is bound.
        GuideDataBean guideData=(GuideDataBean)getArguments().getSerializable("GuideData");
        if(guideData==null){
           return;
        }
        if(guideData.getVideo()!=null){
            if(mVideoPlayer!=null){
                mVideoPlayer.setVisibility(View.VISIBLE);
                mVideoPlayer.setUp(guideData.getVideo(), null);
            }
        }else if(guideData.getAudio()!=null){
            if(music_layout!=null){
                music_layout.setVisibility(View.VISIBLE);
            }
            // Audio does not start here; it is only stored for the first tap on the play button.
            audio=guideData.getAudio();
        }

        if(content_tv==null){
            return;
        }
        content_tv.setText(guideData.getContent());
        content_tv.setVisibility(View.VISIBLE);

    }


    public void setData(GuideDataBean guideData) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the video player held by the manager singleton whenever the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


    @OnClick(R.id.restart_or_pause)
    void onClick(){
        // The first tap, or a tap after an error reset the state to 0, builds a new player. Every
        // other tap toggles through pause().
        if(goOrPause==0){
            goOrPause=1;
            play();
        }else if(goOrPause==1||goOrPause==2){
           pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * From state 2 it resumes, which after completion restarts the track. From state 1 it pauses,
     * but only if the player is actually playing. Otherwise, for example while still preparing, it
     * shows a toast and the state stays 1.
     */
    private void pause() {
        if(goOrPause==2){
            mediaplayer.start();//重新开始播放
            goOrPause=1;
            restart_or_pause.setImageResource(R.drawable.music_stop);
        }else if(goOrPause==1){
            if(mediaplayer!=null&&mediaplayer.isPlaying()) {
                mediaplayer.pause();//暂停播放
                goOrPause=2;
                restart_or_pause.setImageResource(R.drawable.music_start);
            }else{
                ToastUtils.showToast("请先播放音频");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //播放音频
    private void play() {
        // prepareAsync() runs in the background; start() and getDuration() run once it is prepared.
        // The seek bar maximum is the duration in ms, which matches getCurrentPosition() in the
        // timer updates. Any failure in setup is caught and reported with a toast.
        destroyTimer();
        // Disabled again until the new player is prepared.
        seekbar.setEnabled(false);
        // Releases any earlier player before creating a new one, so this fragment holds only one
        // MediaPlayer.
        if(mediaplayer!=null){
            mediaplayer.release();
        }
        mediaplayer = new MediaPlayer();
        mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            isStop = false;
            mediaplayer.setDataSource(audio);
            mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //开定时器，每0.01秒刷新一次
                    timerSche();
                    mp.start();
                    // The maximum is the duration in milliseconds. For example, a 90 s track gives
                    // a max of 90000.
                    seekbar.setMax(mp.getDuration());
                    duration.setText(NiceUtil.formatTime(mp.getDuration()));
                    seekbar.setEnabled(true);
                    restart_or_pause.setImageResource(R.drawable.music_stop);
                }
            });
            mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Sets state 2, so the next tap goes through pause() and calls start() again.
                    // The timer keeps running.
                    restart_or_pause.setEnabled(true);
                    goOrPause=2;
                    restart_or_pause.setImageResource(R.drawable.music_start);
                }
            });
            mediaplayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    restart_or_pause.setEnabled(true);
                    // Resets to state 0, so the next tap rebuilds the player through play().
                    // Returning true marks the error as handled.
                    goOrPause=0;
                    seekbar.setEnabled(false);
                    restart_or_pause.setImageResource(R.drawable.music_start);
                    ToastUtils.showToast("播放失败");
                    return true;
                }
            });
            mediaplayer.prepareAsync();//让MediaPlayer进入到准备状态
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failures also reset to state 0, so the next tap tries again.
            goOrPause=0;
            ToastUtils.showToast("播放失败");
        }
    }
    /**
     * Each call makes a new Timer, so callers cancel the old one first; play() does this through
     * destroyTimer.
     */
    private void timerSche() {
        mTimer = new Timer();
        mTimerTask = new  TimerTask(){
            @Override
            public void run() {
                if(isChanging) {//拖动的时候直接返回，不再刷新Seekbar，因为拖动的是SeekBar
                    return;
                }
                //实时刷新UI
                handler.sendEmptyMessage(100);
            }
        };
        // Starts with no delay and repeats every 10 ms on the Timer's background thread. The UI is
        // only touched through the handler.
        mTimer.schedule(mTimerTask, 0, 10);
    }

    /**
     * The Handler is bound to the Looper of the thread that constructs the fragment. Message 100
     * reads the current position twice, once for the bar and once for the label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100: //设置进度条
                    seekbar.setProgress(mediaplayer.getCurrentPosition());
                    NoteIntroduceFragment.this.position.setText(NiceUtil.formatTime(mediaplayer.getCurrentPosition()));
                    break;
            }
        }
    };
    @Override
    public void onDestroy() {
        // Stops the timer so no ticks post progress updates after the fragment is gone, and
        // releases the audio player.
        destroyTimer();
        // Drops progress messages already queued before the player they would read is released.
        handler.removeMessages(100);
        if(mediaplayer!=null){
            mediaplayer.release();
            mediaplayer = null;
        }
        super.onDestroy();
    }
    /**
     * Null checks and nulling the fields make repeated calls do nothing.
     */
    public void destroyTimer(){
        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
        if(mTimerTask!=null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

}
