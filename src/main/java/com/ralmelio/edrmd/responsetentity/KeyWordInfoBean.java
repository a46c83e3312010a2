/*
 * Reply for one keyword lookup: a status string and a DataBean whose only field is the content
 * text.
 */
package com.ralmelio.edrmd.responsetentity;

public class KeyWordInfoBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
