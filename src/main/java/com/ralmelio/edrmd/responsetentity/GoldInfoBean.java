/*
 * Carries a gold count as an int nested in DataBean. getData returns null if the payload is
 * missing, and getGolds returns 0 when only the count is missing.
 */
package com.ralmelio.edrmd.responsetentity;

public class GoldInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int golds;

        public int getGolds() {
            return golds;
        }
    }
}
