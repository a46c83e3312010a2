/*
 * Models a user profile reply: a status plus a DataBean with the user's id, name, head image,
 * follow flag and the questions they posted. Each QuestionDataBean carries the same post fields as
 * AnswerRewardBean but has no userId of its own. No field has a setter, so isFocus cannot be
 * flipped here after a follow action; the caller must track that change elsewhere or reload the
 * profile.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class PersonInfoBean {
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
        private String userName;
        private String headImage;
        /**
         * isFocus defaults to false when the reply omits it, which reads the same as not
         * following.
         */
        private boolean isFocus;
        /**
         * This list is null rather than empty when the source sends no list, so check it before
         * iterating.
         */
        private List<QuestionDataBean> questionData;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public boolean isIsFocus() {
            return isFocus;
        }

        public List<QuestionDataBean> getQuestionData() {
            return questionData;
        }

        public static class QuestionDataBean {
            private String id;
            private String title;
            private String content;
            private String images;
            private String userName;
            private String userHeader;
            private String level;
            private String createTime;
            /**
             * Counts are text, as in the other post types, so sorting by like or view count needs
             * parsing first. In plain string order, "9" would sort after "10".
             */
            private String like;
            private String comments;
            private String browseNum;
            private String coins;

            public String getId() {
                return id;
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

            public String getUserName() {
                return userName;
            }

            public String getUserHeader() {
                return userHeader;
            }

            public String getLevel() {
                return level;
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
    }
}
