package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only video subject search result with subject id and name, college name, image, total,
 * studyNum, keyword and isVip strings.
 */
public class SearchVideoBean {
    private String subjectId;
    private String subjectName;
    private String collegeName;
    private String image;
    /**
     * total and studyNum are strings, so parse them before counting or comparing.
     */
    private String total;
    private String studyNum;
    private String keyword;
    private String isVip;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public String getImage() {
        return image;
    }

    public String getTotal() {
        return total;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getIsVip() {
        return isVip;
    }
}
