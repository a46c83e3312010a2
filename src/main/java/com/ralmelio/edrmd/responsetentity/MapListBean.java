/*
 * One map entry with a graph id, name, image and an isVip flag kept as text, so callers compare
 * the string rather than test a boolean.
 */
package com.ralmelio.edrmd.responsetentity;

public class MapListBean {
    private String graphId;
    private String name;
    private String image;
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

    public String getIsVip() {
        return isVip;
    }
}
