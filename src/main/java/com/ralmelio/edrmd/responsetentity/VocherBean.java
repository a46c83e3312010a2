/*
 * Holds a single cdkey type string from a response; it stays null until it is set.
 */
package com.ralmelio.edrmd.responsetentity;

public class VocherBean {

    String cdkeyType;

    public String getCdkeyType() {
        return cdkeyType;
    }

    public void setCdkeyType(String cdkeyType) {
        this.cdkeyType = cdkeyType;
    }
}
