package com.ralmelio.edrmd.responsetentity;

import java.util.List;

/**
 * Read-only status string plus a list of DataBean entries, each wrapping one value string; getData
 * returns the stored list directly and may return null.
 */
public class RelatedWordBean {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
