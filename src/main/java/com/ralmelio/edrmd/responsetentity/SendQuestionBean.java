package com.ralmelio.edrmd.responsetentity;

/**
 * Read-only status and questionId strings, each null until assigned from outside.
 */
public class SendQuestionBean {
    private String status;
    private String questionId;

    public String getStatus() {
        return status;
    }

    public String getQuestionId() {
        return questionId;
    }
}
