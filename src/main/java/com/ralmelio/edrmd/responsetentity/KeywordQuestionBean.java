/*
 * A list of DataBean question rows, each with an id, a title, and view and comment counts kept as
 * text. There is no status field, so only the data list is read from the reply.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class KeywordQuestionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String browseNum;
        private String comments;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBrowseNum() {
            return browseNum;
        }

        public String getComments() {
            return comments;
        }
    }
}
