/*
 * Holds a status plus a UserBean payload, which getData returns unchanged.
 */
package com.ralmelio.edrmd.responsetentity;

public class MyInfoBean {
    private String status;
    private UserBean data;

    public String getStatus() {
        return status;
    }

    public UserBean getData() {
        return data;
    }
}
