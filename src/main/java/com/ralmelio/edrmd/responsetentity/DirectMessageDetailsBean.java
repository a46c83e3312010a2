/*
 * One message in a message thread, with id, type, text, a separate blueStr string, time, head
 * image and image, plus an activity name, a book id and a notice URL. All ten fields are Strings
 * read through getters, and any field the source omits stays null.
 */
package com.ralmelio.edrmd.responsetentity;

public class DirectMessageDetailsBean {

    private String messageId;
    private String type;
    private String message;
    private String blueStr;
    private String time;
    private String headImage2x;
    private String image;
    private String activeName;
    private String bookId;
    private String noticeUrl;

    public String getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getBlueStr() {
        return blueStr;
    }

    public String getTime() {
        return time;
    }

    public String getHeadImage2x() {
        return headImage2x;
    }

    public String getImage() {
        return image;
    }

    public String getActiveName() {
        return activeName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }
}
