/*
 * Details of one payment record: message, money, time, out trade number, trade type, trade status
 * and source, all Strings with getters only. Amounts stay as text, so any sum or comparison needs
 * parsing first.
 */
package com.ralmelio.edrmd.responsetentity;

public class OrderDetailsBean {
    private String message;
    private String money;
    private String time;
    private String outTradeNo;
    private String tradeType;
    private String tradeStatus;
    private String source;

    public String getMessage() {
        return message;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getSource() {
        return source;
    }
}
