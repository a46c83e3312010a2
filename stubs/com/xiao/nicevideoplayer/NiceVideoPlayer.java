// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): a video view on Android's MediaPlayer and a TextureView.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /** Player kinds of the original; here both play on Android's MediaPlayer. */
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    /**
     * NiceVideoPlayer also has a prepared state (2) and a paused-while-buffering state (6); here
     * onPrepared goes from preparing straight to playing, and pausing during buffering gives plain
     * paused.
     */
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_BUFFERING = 5;
    static final int STATE_COMPLETED = 7;

    public interface PlayState {
        void playComplete();
    }

    private final FrameLayout mContainer;
    private TxVideoPlayerController mController;
    private PlayState mPlayState;
    private MediaPlayer mMediaPlayer;
    private VideoTextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private String mUrl;
    private Map<String, String> mHeaders;
    private long mSkipTo;
    private int mState = STATE_IDLE;
    private boolean mFullScreen;
    private int mOldOrientation;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        controller.setNiceVideoPlayer(this);
        controller.onPlayStateChanged(mState);
        mContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Kept for the callers; every type plays on MediaPlayer. */
    public void setPlayerType(int playerType) {
    }

    public void setPlayState(PlayState playState) {
        mPlayState = playState;
    }

    public void start() {
        start(0);
    }

    /** Starts the set-up url from idle, at position (ms). Does nothing in any other state. */
    public void start(long position) {
        if (mState != STATE_IDLE || mUrl == null) {
            return;
        }
        mSkipTo = position;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        // No audio focus is asked for, unlike NiceVideoPlayer, which requests it before opening
        // its player and gives it up on release.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (mSkipTo > 0) {
                    mp.seekTo((int) mSkipTo);
                }
                setState(STATE_PLAYING);
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mTextureView != null) {
                    mTextureView.setVideoSize(width, height);
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
                if (mPlayState != null) {
                    mPlayState.playComplete();
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(STATE_ERROR);
                return true;
            }
        });
        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mState == STATE_PLAYING) {
                    setState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mState == STATE_BUFFERING) {
                    setState(STATE_PLAYING);
                }
                return true;
            }
        });
        mTextureView = new VideoTextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setState(STATE_PREPARING);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture != null) {
            // Back from a move between the page and full screen: keep showing the same surface.
            mTextureView.setSurfaceTexture(mSurfaceTexture);
            return;
        }
        mSurfaceTexture = surfaceTexture;
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            mSurface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    void pause() {
        if (mState == STATE_PLAYING || mState == STATE_BUFFERING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Goes on after a pause, or plays again from the start after the end. */
    void restart() {
        // Unlike NiceVideoPlayer, which resets its player and opens the url again from completed
        // or error, the error state is left as is and completion replays on the same player.
        if (mState == STATE_PAUSED || mState == STATE_COMPLETED) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    void seekTo(long position) {
        // Seeks while idle, preparing or in error are dropped; NiceVideoPlayer hands them to any
        // existing player.
        if (mMediaPlayer != null && mState >= STATE_PLAYING) {
            mMediaPlayer.seekTo((int) position);
        }
    }

    public boolean isIdle() {
        return mState == STATE_IDLE;
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mState == STATE_PAUSED;
    }

    public long getCurrentPosition() {
        return mMediaPlayer != null && mState >= STATE_PLAYING ? mMediaPlayer.getCurrentPosition() : 0;
    }

    long getDuration() {
        return mMediaPlayer != null && mState >= STATE_PLAYING ? mMediaPlayer.getDuration() : 0;
    }

    int getState() {
        return mState;
    }

    /** Frees the MediaPlayer and its surface; the url stays set up, so start() can play again. */
    public void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        setState(STATE_IDLE);
    }

    /**
     * The controller is not reset here, unlike NiceVideoPlayer's release().
     */
    void release() {
        exitFullScreen();
        releasePlayer();
    }

    boolean isFullScreen() {
        return mFullScreen;
    }

    /** Moves the video over the whole window in landscape. */
    void enterFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (mFullScreen || activity == null) {
            return;
        }
        // The orientation requested before is kept and restored by exitFullScreen, where
        // NiceVideoPlayer asks for plain landscape and goes back to portrait; the action bar is
        // not hidden here.
        mOldOrientation = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(mContainer);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = true;
        mController.onFullScreenChanged(true);
    }

    /** Puts the video back into this view; returns false when it was not in full screen. */
    boolean exitFullScreen() {
        Activity activity = scanForActivity(getContext());
        if (!mFullScreen || activity == null) {
            return false;
        }
        activity.setRequestedOrientation(mOldOrientation);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(mContainer);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = false;
        mController.onFullScreenChanged(false);
        return true;
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A TextureView that keeps the video's aspect ratio inside its parent. */
    private static class VideoTextureView extends TextureView {
        private int videoWidth;
        private int videoHeight;

        VideoTextureView(Context context) {
            super(context);
        }

        void setVideoSize(int width, int height) {
            if (width != videoWidth || height != videoHeight) {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
