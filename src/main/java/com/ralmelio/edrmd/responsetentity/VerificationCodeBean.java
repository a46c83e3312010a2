package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only status and message strings, each null until assigned from outside.
 */
public class VerificationCodeBean {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
