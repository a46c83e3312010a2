/*
 * Read-only holder of a note id, a name and an available flag that reads false when never set.
 */
package com.ralmelio.edrmd.responsetentity;

public class RelatedChapterBean {
    private String noteId;
    private String name;
    private boolean available;

    public String getNoteId() {
        return noteId;
    }

    public String getName() {
        return name;
    }

    public boolean isAvailable() {
        return available;
    }
}
