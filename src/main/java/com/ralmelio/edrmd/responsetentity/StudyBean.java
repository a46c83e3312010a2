/*
 * Read-only study item with note id, name, image, guide, browserNum, total and isVip, all strings.
 * The numeric-looking browserNum and total need parsing before arithmetic, and any field may be
 * null.
 */
package com.ralmelio.edrmd.responsetentity;

public class StudyBean {
    private String noteId;
    private String name;
    private String image;
    private String guide;
    private String browserNum;
    private String total;
    private String isVip;

    public String getNoteId() {
        return noteId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGuide() {
        return guide;
    }

    public String getBrowserNum() {
        return browserNum;
    }

    public String getTotal() {
        return total;
    }

    public String getIsVip() {
        return isVip;
    }
}
