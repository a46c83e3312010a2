/*
 * Models a case list reply: a status string and a list of DataBean rows. Each row is a case card
 * with id, title, detail, cover image, and share and answer counts as text, plus a like count and
 * the like flag. Only like and isLike can be changed after the object is built.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class CaseListBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String caseId;
        private String title;
        private String detail;
        private String coverImage;
        private String shareNum;
        private String answerNum;
        /**
         * like is an int that defaults to 0, while shareNum and answerNum stay Strings. setLike
         * and setIsLike change their fields independently of each other.
         */
        private int like;
        private boolean isLike;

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

        public String getShareNum() {
            return shareNum;
        }

        public String getAnswerNum() {
            return answerNum;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }
    }
}
