/*
 * One icon entry with a name, an image, an int keyword that defaults to 0, and a url.
 */
package com.ralmelio.edrmd.responsetentity;

public class IconData {

    private String name;
    private String image;
    private int keyword;
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getKeyword() {
        return keyword;
    }

    public String getUrl() {
        return url;
    }
}
