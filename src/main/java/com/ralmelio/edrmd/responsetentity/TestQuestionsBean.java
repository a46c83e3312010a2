package com.ralmelio.edrmd.responsetentity;

/**
 * Holds one read-only int total, which reads 0 when never assigned.
 */
public class TestQuestionsBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
