/*
 * Details of one note: descriptive strings plus a guide block, test chapters, a catalog and video
 * menus. It implements Serializable, so it can be serialized whole only if every nested type it
 * holds also serializes. CatalogDataBean and NoteTestDataBean are Serializable. Getters return the
 * stored collections themselves rather than copies.
 */
package com.ralmelio.edrmd.responsetentity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteDetailsBean implements Serializable {

    private String guide;
    private String browserNum;
    /**
     * saleType, like browserNum, is kept as a String.
     */
    private String saleType;
    private String name;
    private String image;
    private String currentNoteId;
    private String bookId;
    private GuideDataBean guideData;
    /**
     * Declared as ArrayList rather than List, so setTestData accepts only an ArrayList.
     */
    private ArrayList<NoteTestDataBean> testData;
    /**
     * Catalog entries whose own subNote lists are also serialized, because CatalogDataBean
     * implements Serializable.
     */
    private List<CatalogDataBean> catalogData;
    /**
     * Also a concrete ArrayList, unlike catalogData.
     */
    private ArrayList<VideoMenuBean> videoData;

    public String getCurrentNoteId() {
        return currentNoteId;
    }

    public void setCurrentNoteId(String currentNoteId) {
        this.currentNoteId = currentNoteId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getBrowserNum() {
        return browserNum;
    }

    public void setBrowserNum(String browserNum) {
        this.browserNum = browserNum;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public GuideDataBean getGuideData() {
        return guideData;
    }

    public void setGuideData(GuideDataBean guideData) {
        this.guideData = guideData;
    }

    public ArrayList<NoteTestDataBean> getTestData() {
        return testData;
    }

    public void setTestData(ArrayList<NoteTestDataBean> testData) {
        this.testData = testData;
    }

    public List<CatalogDataBean> getCatalogData() {
        return catalogData;
    }

    public void setCatalogData(List<CatalogDataBean> catalogData) {
        this.catalogData = catalogData;
    }

    public ArrayList<VideoMenuBean> getVideoData() {
        return videoData;
    }

    public void setVideoData(ArrayList<VideoMenuBean> videoData) {
        this.videoData = videoData;
    }
}
