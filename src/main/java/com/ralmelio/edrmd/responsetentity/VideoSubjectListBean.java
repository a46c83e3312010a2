package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only video subject list item with id, name, image, college name, classPeriod, studyNum and
 * isVip, all strings.
 */
public class VideoSubjectListBean {
    private String subjectId;
    private String name;
    private String image;
    private String collegeName;
    /**
     * classPeriod and studyNum are strings, so parse them before comparing or adding.
     */
    private String classPeriod;
    private String studyNum;
    private String isVip;

    public String getSubjectId() {
        return subjectId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public String getClassPeriod() {
        return classPeriod;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public String getIsVip() {
        return isVip;
    }
}
