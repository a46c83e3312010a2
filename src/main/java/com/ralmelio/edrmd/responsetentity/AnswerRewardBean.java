/*
 * Holds one question post as read-only values: author id, name, avatar and level, then title,
 * body, images, creation time and the like, comment, view and coin counts. Every field is a String
 * with a getter and no setter, so values only arrive through code that writes private fields
 * directly, such as deserialization.
 */
package com.ralmelio.edrmd.responsetentity;

import java.io.Serializable;

/**
 * AnswerBaseAdapter sends the whole list to AnswerDetailsActivity as a Serializable extra.
 */
public class AnswerRewardBean implements Serializable {

    private String id;
    private String userId;
    private String userName;
    private String userHeader;
    private String level;
    private String title;
    private String content;
    private String images;
    private String createTime;
    /**
     * The like, comment, view and coin counts stay as text, so a caller needing arithmetic must
     * parse them and handle null or non-numeric values itself.
     */
    private String like;
    private String comments;
    private String browseNum;
    private String coins;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLike() {
        return like;
    }

    public String getComments() {
        return comments;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getCoins() {
        return coins;
    }
}
