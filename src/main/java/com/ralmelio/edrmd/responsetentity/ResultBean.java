package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only correct, error, accuracy and useTime values, all kept as strings, so any count or
 * ratio must be parsed before it is compared or computed.
 */
public class ResultBean {
    private String correct;
    private String error;
    private String accuracy;
    private String useTime;

    public String getCorrect() {
        return correct;
    }

    public String getError() {
        return error;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getUseTime() {
        return useTime;
    }
}
