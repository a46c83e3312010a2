/*
 * Holds one AR video entry along with a local playing flag.
 */
package com.ralmelio.edrmd.responsetentity;

/**
 * available and type come from the server; playing is set by ARVideoActivity on the item being played.
 */
public class ARVideoBean {

    private String videoId;
    private String videoName;
    private String coverUrl;
    private String viewNum;
    /**
     * type has no setter, so it keeps whatever value the object was created with.
     */
    private int type;
    /**
     * available and playing are the only fields with setters, so they are the only values that can
     * change after the object is built.
     */
    private boolean available;
    private boolean playing;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getViewNum() {
        return viewNum;
    }

    public int getType() {
        return type;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
