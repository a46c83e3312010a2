/*
 * Models a case-details reply: a status string plus a DataBean holding the case itself and its
 * list of answers. Inside DataBean the nested CaseDataBean shadows the top-level class of the same
 * name, so code here refers to the nested one. AnswerDataBean is the only mutable part: its like
 * count and isLike flag have setters, so a caller can change them locally without reloading the
 * reply.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class CaseDetailsBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Pairs the case content with the answers shown under it. Either getter returns null if the
     * source left that part out.
     */
    public static class DataBean {
        private CaseDataBean caseData;
        private List<AnswerDataBean> answerData;

        public CaseDataBean getCaseData() {
            return caseData;
        }

        public List<AnswerDataBean> getAnswerData() {
            return answerData;
        }

        /**
         * Case body: title, info, record, method, creation time, a link image, a list of case
         * image strings and an answer count. answerCount is an int and defaults to 0 when absent.
         */
        public static class CaseDataBean {
            private String title;
            private String info;
            private String record;
            private String method;
            private String createTime;
            private String linkImage;
            private List<String> caseImage;
            private int answerCount;

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }

            public String getRecord() {
                return record;
            }

            public String getMethod() {
                return method;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLinkImage() {
                return linkImage;
            }

            public List<String> getCaseImage() {
                return caseImage;
            }

            public int getAnswerCount() {
                return answerCount;
            }
        }

        public static class AnswerDataBean {
            private String answerId;
            private String userName;
            private String headImage;
            private String content;
            /**
             * createTime is a long here, unlike the String creation time in the case body. This
             * class does not fix its unit.
             */
            private long createTime;
            private int like;
            /**
             * isLike and like are separate fields, and changing one leaves the other untouched. A
             * caller toggling the flag must adjust the count itself; for example, setIsLike(true)
             * followed by setLike(getLike() + 1) moves a count of 4 to 5.
             */
            private boolean isLike;

            public String getAnswerId() {
                return answerId;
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

            public long getCreateTime() {
                return createTime;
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
}
