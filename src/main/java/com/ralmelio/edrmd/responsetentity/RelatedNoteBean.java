/*
 * Read-only holder of a book id, name, image, guide text, relateNum and an available flag;
 * relateNum is a string, so callers must parse it before any arithmetic.
 */
package com.ralmelio.edrmd.responsetentity;

public class RelatedNoteBean {
    private String bookId;
    private String name;
    private String image;
    private String guide;
    private String relateNum;
    private boolean available;

    public String getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getGuide() {
        return guide;
    }

    public String getRelateNum() {
        return relateNum;
    }

    public boolean isAvailable() {
        return available;
    }
}
