/*
 * Reply for the follow list: a status and DataBean rows with user id, name, head image and level.
 * isFocus is the only mutable field, so a follow or unfollow can flip it on the row in place.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class MyFollowBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String name;
        private String headImage;
        private String level;
        /**
         * isFocus is a boolean, unlike the text flags used in other replies, and it defaults to
         * false when absent.
         */
        private boolean isFocus;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getLevel() {
            return level;
        }

        public boolean isIsFocus() {
            return isFocus;
        }

        public void setIsFocus(boolean isFocus) {
            this.isFocus = isFocus;
        }
    }
}
