/*
 * Payment start data: the pay type, an out trade number and a response string, read through
 * getters only.
 */
package com.ralmelio.edrmd.responsetentity;

public class PayBean {
    private String payType;
    private String outTradeNo;
    private String response;

    public String getPayType() {
        return payType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getResponse() {
        return response;
    }
}
