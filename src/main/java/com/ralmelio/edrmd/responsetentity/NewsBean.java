/*
 * One news item with a name, image, url and type string, all read-only once set.
 */
package com.ralmelio.edrmd.responsetentity;

public class NewsBean {
    private String name;
    private String image;
    private String url;
    private String type;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
