/*
 * Holds the name, cover URL and play URL of one AR video, readable only through getters.
 */
package com.ralmelio.edrmd.responsetentity;

public class ARVideoDetailsBean {

    private String name;
    private String coverUrl;
    private String playUrl;

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
