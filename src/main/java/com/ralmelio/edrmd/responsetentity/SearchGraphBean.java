package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only search result with a graph id, name, image, keyword and isVip; isVip is a string, not
 * a boolean, so callers compare its text rather than test it.
 */
public class SearchGraphBean {
    private String graphId;
    private String name;
    private String image;
    private String keyword;
    private String isVip;

    public String getGraphId() {
        return graphId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getIsVip() {
        return isVip;
    }
}
