/*
 * Read-only note search result with note and subject ids, subject name, title, subtitle, content,
 * image, keyword, an isVip string and an available boolean. SearchNoteDetailBean keeps a list of
 * these. Because available is a primitive, it reads false rather than null when it was never set,
 * while every string field can be null.
 */
package com.ralmelio.edrmd.responsetentity;

public class SearchNoteBean {
    private String noteId;
    private String subjectId;
    private String subjectName;
    private String title;
    private String subTitle;
    private String content;
    private String image;
    private String keyword;
    private String isVip;
    private boolean available;

    public String getNoteId() {
        return noteId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getIsVip() {
        return isVip;
    }

    public boolean isAvailable() {
        return available;
    }
}
