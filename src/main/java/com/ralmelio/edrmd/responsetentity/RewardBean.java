/*
 * Read-only status and message strings, both null until set from outside.
 */
package com.ralmelio.edrmd.responsetentity;

public class RewardBean {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
