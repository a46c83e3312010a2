/*
 * Read-only holder of one chapter's id, name, finish and total strings plus an available flag;
 * nothing here sets them, so they stay null or false until assigned from outside.
 */
package com.ralmelio.edrmd.responsetentity;

public class QuestionChapterBean {
    private String chapterId;
    private String name;
    private String finish;
    private String total;
    private boolean available;

    public String getChapterId() {
        return chapterId;
    }

    public String getName() {
        return name;
    }

    public String getFinish() {
        return finish;
    }

    public String getTotal() {
        return total;
    }

    public boolean isAvailable() {
        return available;
    }
}
