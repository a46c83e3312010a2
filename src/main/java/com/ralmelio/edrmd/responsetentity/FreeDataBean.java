/*
 * A free note item with its note id, display name and image, all read-only Strings.
 */
package com.ralmelio.edrmd.responsetentity;

public class FreeDataBean {

    private String noteId;
    private String name;
    private String image;

    public String getNoteId() {
        return noteId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
