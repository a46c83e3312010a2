package com.ralmelio.edrmd.responsetentity;

import java.util.List;

/**
 * Read-only subject detail with id, name, subtitle, guide, image and isVip strings, plus that
 * subject's notes as a list of SearchNoteBean.
 */
public class SearchNoteDetailBean {
    private String subjectId;
    private String subjectName;
    private String subTitle;
    private String guide;
    private String image;
    private String isVip;
    private List<SearchNoteBean> noteData;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getGuide() {
        return guide;
    }

    public String getImage() {
        return image;
    }

    public String getIsVip() {
        return isVip;
    }

    /**
     * Returns the stored list itself, not a copy, and null when never set, so check it before
     * iterating.
     */
    public List<SearchNoteBean> getNoteData() {
        return noteData;
    }
}
