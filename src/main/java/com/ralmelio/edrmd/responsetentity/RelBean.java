/*
 * Holds a single read-only keyword id string, null until set from outside.
 */
package com.ralmelio.edrmd.responsetentity;

public class RelBean {
    private String keywordId;

    public String getKeywordId() {
        return keywordId;
    }
}
