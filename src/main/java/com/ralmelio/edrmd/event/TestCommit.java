/*
 * Event carrying the result of one submitted answer; isCorrec returns the value given at
 * construction.
 */
package com.ralmelio.edrmd.event;

/**
 * EventBus 事件：一道题已提交，带回是否答对。
 */
public class TestCommit {

    private boolean correc;

    public TestCommit(boolean correc) {
        this.correc = correc;
    }

    public boolean isCorrec() {
        return correc;
    }
}
