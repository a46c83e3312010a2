package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only question search result with id, title, content, images, the asker's user name and head
 * image, a time and the matched keyword, all strings.
 */
public class SearchQuestionBean {
    private String questionId;
    private String title;
    private String content;
    private String images;
    private String userName;
    private String headImage;
    private String time;
    private String keyword;

    public String getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * images is one string, not a list; any splitting into several images has to happen outside
     * this class.
     */
    public String getImages() {
        return images;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getTime() {
        return time;
    }

    public String getKeyword() {
        return keyword;
    }
}
