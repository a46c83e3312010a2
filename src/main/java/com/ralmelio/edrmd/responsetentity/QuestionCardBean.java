/*
 * One answer-card cell with a sort label as text and an int result that defaults to 0.
 */
package com.ralmelio.edrmd.responsetentity;

public class QuestionCardBean {
    private String sort;
    private int result;

    public String getSort() {
        return sort;
    }

    public int getResult() {
        return result;
    }
}
