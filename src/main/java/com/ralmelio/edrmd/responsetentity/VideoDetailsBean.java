package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only video name, cover URL, play URL and a long time, which reads 0 when never set.
 */
public class VideoDetailsBean {
    private String name;
    private String coverUrl;
    private String playUrl;
    private long time;

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getTime() {
        return time;
    }
}
