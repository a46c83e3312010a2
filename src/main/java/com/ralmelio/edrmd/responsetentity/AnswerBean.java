/*
 * Models a question-and-answer response: a status plus one question whose answers each carry a
 * list of comments. Every value is read through getters only, and nothing here changes it after
 * the object is filled. Most counts and flags, such as like, isLike and isFinish, are kept as
 * strings, while coins is an int.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class AnswerBean {

    /**
     * status is kept as a string, and the body sits in data.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean is the question itself, with its author, text, images, labels, counts and answers.
     */
    public static class DataBean {
        private String id;
        private String userId;
        private String userName;
        private String userHeader;
        private String level;
        private String title;
        private String content;
        /**
         * images and labels are each held as a single string, not as a list.
         */
        private String images;
        private String labels;
        private String createTime;
        private String like;
        private String browseNum;
        /**
         * coins is the only numeric field and keeps Java's default of 0 unless it is set.
         */
        private int coins;
        private String isLike;
        private String isFinish;
        /**
         * answerData holds null, not an empty list, unless it was set, so check for null before
         * iterating.
         */
        private List<AnswerDataBean> answerData;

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

        public String getLabels() {
            return labels;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLike() {
            return like;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public int getCoins() {
            return coins;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public List<AnswerDataBean> getAnswerData() {
            return answerData;
        }

        /**
         * AnswerDataBean is one answer to the question, with its author, text, like state,
         * best-answer flag and comments.
         */
        public static class AnswerDataBean {
            private String id;
            private String userId;
            private String userName;
            private String headImage;
            private String content;
            private String createTime;
            private String like;
            private String isLike;
            private String isBest;
            /**
             * commentData, like answerData, stays null unless it was set.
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
             * CommentDataBean keeps only the commenter's name and the comment text.
             */
            public static class CommentDataBean {
                private String userName;
                private String content;

                public String getUserName() {
                    return userName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
