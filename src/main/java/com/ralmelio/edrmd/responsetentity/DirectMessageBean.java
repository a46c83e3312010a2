/*
 * One entry of a message overview: type, title, latest message text, time, a head image and an int
 * number, which defaults to 0 when absent.
 */
package com.ralmelio.edrmd.responsetentity;

public class DirectMessageBean {

    private String type;
    private String title;
    private String message;
    private String time;
    private String headImage2x;
    private int number;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getHeadImage2x() {
        return headImage2x;
    }

    public int getNumber() {
        return number;
    }
}
