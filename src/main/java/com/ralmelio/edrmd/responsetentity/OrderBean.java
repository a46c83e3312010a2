/*
 * Order summary with a title, original and current price text, and a nested coupons object.
 * priceId, pay_type and type have setters, so a caller can change the chosen price id, payment
 * type and int type after the other fields are filled in.
 */
package com.ralmelio.edrmd.responsetentity;

public class OrderBean {
    private String title;
    private String original;
    private String current;
    private String priceId;
    private String pay_type;
    private int type;
    private CouponsBean coupons;

    public String getTitle() {
        return title;
    }

    public String getOriginal() {
        return original;
    }

    public String getCurrent() {
        return current;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CouponsBean getCoupons() {
        return coupons;
    }
}
