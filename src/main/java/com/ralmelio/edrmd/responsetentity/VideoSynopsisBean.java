package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only video summary with name, college name, classPeriod, studyNum and guide strings; it
 * carries no id of its own.
 */
public class VideoSynopsisBean {
    private String name;
    private String collegeName;
    private String classPeriod;
    private String studyNum;
    private String guide;

    public String getName() {
        return name;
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

    public String getGuide() {
        return guide;
    }
}
