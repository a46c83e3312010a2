package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only holder of a case id, title, detail text and cover image string, each null until set
 * from outside.
 */
public class SearchCaseBean {
    private String caseId;
    private String title;
    private String detail;
    private String coverImage;

    public String getCaseId() {
        return caseId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
