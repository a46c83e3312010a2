/*
 * Read-only case summary of id, name, text content and image, all Strings with getters only. It is
 * a different type from the nested CaseDetailsBean.DataBean.CaseDataBean.
 */
package com.ralmelio.edrmd.responsetentity;

public class CaseDataBean {

    private String caseId;
    private String name;
    private String content;
    private String image;

    public String getCaseId() {
        return caseId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
