/*
 * Holds a graph id, a thumbnail string and a download URL. getImage and setImage read and write
 * the thumbs field.
 */
package com.ralmelio.edrmd.responsetentity;

public class MapDetailBean {
    private String graphId;
    private String thumbs;
    private String downloadUrl;

    /**
     * Reads thumbs; there is no field named image.
     */
    public String getImage() {
        return thumbs;
    }

    public void setImage(String image) {
        this.thumbs = image;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getGraphId() {
        return graphId;
    }

    public void setGraphId(String graphId) {
        this.graphId = graphId;
    }
}
