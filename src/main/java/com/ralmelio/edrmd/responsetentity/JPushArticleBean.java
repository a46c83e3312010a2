/*
 * Two text fields, a type and an ad id, read through getters only.
 */
package com.ralmelio.edrmd.responsetentity;

public class JPushArticleBean {

    private String type;
    private String adId;

    public String getType() {
        return type;
    }

    public String getAdId() {
        return adId;
    }
}
