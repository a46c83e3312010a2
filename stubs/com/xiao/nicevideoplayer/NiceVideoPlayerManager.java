// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): keeps the one player that is in use.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mPlayer;

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mPlayer;
    }

    /** A player that starts becomes current; the one before it is released. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (mPlayer != player) {
            releaseNiceVideoPlayer();
            mPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /** Back leaves full screen first; returns true when it did. */
    public boolean onBackPressd() {
        return mPlayer != null && mPlayer.exitFullScreen();
    }
}
