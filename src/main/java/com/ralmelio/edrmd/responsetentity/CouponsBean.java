/*
 * A Serializable coupon entry with two string fields, a user-coupon id and a name, each with a
 * plain getter and setter.
 */
package com.ralmelio.edrmd.responsetentity;

import java.io.Serializable;

public class CouponsBean implements Serializable{
    private String couponsUserId;
    private String name;

    public String getCouponsUserId() {
        return couponsUserId;
    }

    public void setCouponsUserId(String couponsUserId) {
        this.couponsUserId = couponsUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
