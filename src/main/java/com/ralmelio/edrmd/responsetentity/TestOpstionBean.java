package com.ralmelio.edrmd.responsetentity;

/**
 * Mutable holder of one option's text, an int type and a select flag; unlike the other beans it
 * has setters, so callers can change select after the object is built.
 */
public class TestOpstionBean {
    private String testOption;
    private int type;
    private boolean select;

    public String getTestOption() {
        return testOption;
    }

    public void setTestOption(String testOption) {
        this.testOption = testOption;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
