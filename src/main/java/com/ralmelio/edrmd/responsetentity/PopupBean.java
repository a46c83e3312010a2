/*
 * Popup content made of a type string, a title, message text and an image, all read-only.
 */
package com.ralmelio.edrmd.responsetentity;

public class PopupBean {
    private String type;
    private String title;
    private String message;
    private String image;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }
}
