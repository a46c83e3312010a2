/*
 * The row type shared by the note, test and video lists in the home payload. Every field is a
 * String, counts such as browserNum, total and studyNum included, so arithmetic or numeric sorting
 * needs parsing first. The fields listed in the existing sample come first. Below them are
 * collegeName, studyNum, bookId and three "current" ids, which lists that do not send them leave
 * null. Each field has a plain getter and setter.
 */
package com.ralmelio.edrmd.responsetentity;

public class RecentUpdateListBean {

    /**
     * name : 专业笔记1
     * image : 图片
     * guide : 有点难
     * type : 1
     * subjectId : 22
     * browserNum : 100
     * total : 200
     * classPeriod : 22
     * isVip : 1
     */

    private String name;
    private String image;
    private String guide;
    private String type;
    private String subjectId;
    private String browserNum;
    /**
     * total is text, like browserNum, so comparing "100" and "200" as strings follows character
     * order, not numeric order.
     */
    private String total;
    private String classPeriod;
    /**
     * isVip is a string flag, not a boolean.
     */
    private String isVip;


    /**
     * These fields are not in the sample above, so rows from lists that omit them keep null here.
     */
    private String collegeName;
    private String studyNum;
    private String bookId;
    private String currentNoteId;
    private String currentVideoId;
    private String currentChapterId;

    /**
     * Three separate ids, for chapter, note and video, each stored and returned on its own with no
     * link between them.
     */
    public String getCurrentChapterId() {
        return currentChapterId;
    }

    public void setCurrentChapterId(String currentChapterId) {
        this.currentChapterId = currentChapterId;
    }

    public String getCurrentNoteId() {
        return currentNoteId;
    }

    public void setCurrentNoteId(String currentNoteId) {
        this.currentNoteId = currentNoteId;
    }

    public String getCurrentVideoId() {
        return currentVideoId;
    }

    public void setCurrentVideoId(String currentVideoId) {
        this.currentVideoId = currentVideoId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getClassPeriod() {
        return classPeriod;
    }

    public void setClassPeriod(String classPeriod) {
        this.classPeriod = classPeriod;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }
}
