/*
 * A question title and content pair, both read-only Strings.
 */
package com.ralmelio.edrmd.responsetentity;

public class QuestionBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
