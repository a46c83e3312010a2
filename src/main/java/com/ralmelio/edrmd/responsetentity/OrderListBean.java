/*
 * One row of an order list: trade number, message, money and trade status, all read-only Strings.
 */
package com.ralmelio.edrmd.responsetentity;

public class OrderListBean {
    private String tradeNo;
    private String message;
    private String money;
    private String tradeStatus;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getMessage() {
        return message;
    }

    public String getMoney() {
        return money;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }
}
