package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only type and name strings, both null until set from outside.
 */
public class VideoListTagBean {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
