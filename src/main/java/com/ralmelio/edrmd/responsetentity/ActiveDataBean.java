/*
 * Holds an image, a type and a URL, readable only through getters.
 */
package com.ralmelio.edrmd.responsetentity;

public class ActiveDataBean {

    private String image;
    private String type;
    private String url;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
