/*
 * Models a reply that carries one comment together with its replies: a status plus a DataBean for
 * the top comment, whose commentData list holds CommentDataBean child replies. Both levels share
 * author id, name, avatar, content, time, like count and like flag; only the top level adds level
 * and isBest. All values are Strings with getters only, so the object is read-only once built.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class CommentBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String userId;
        private String userName;
        private String headImage;
        private String level;
        private String content;
        private String createTime;
        /**
         * like, isLike and isBest are text rather than int or boolean, so callers compare or parse
         * them. A null means the source left the field out.
         */
        private String like;
        private String isLike;
        private String isBest;
        /**
         * Replies are only one level deep, because CommentDataBean has no list of its own. Replies
         * to a reply cannot be represented.
         */
        private List<CommentDataBean> commentData;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLike() {
            return like;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getIsBest() {
            return isBest;
        }

        public List<CommentDataBean> getCommentData() {
            return commentData;
        }

        /**
         * A reply to the top comment. It lacks the level and isBest fields of its parent.
         */
        public static class CommentDataBean {
            private String id;
            private String userId;
            private String userName;
            private String headImage;
            private String content;
            private String createTime;
            private String like;
            private String isLike;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLike() {
                return like;
            }

            public String getIsLike() {
                return isLike;
            }
        }
    }
}
