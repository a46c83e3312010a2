package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only search result with name, image, url, type and keyword strings; the class enforces no
 * allowed values for type, and any field may be null.
 */
public class SearchNewsBean {
    private String name;
    private String image;
    private String url;
    private String type;
    private String keyword;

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

    public String getKeyword() {
        return keyword;
    }
}
