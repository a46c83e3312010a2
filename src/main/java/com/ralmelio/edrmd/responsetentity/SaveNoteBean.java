/*
 * Holds one read-only status string, null until assigned from outside.
 */
package com.ralmelio.edrmd.responsetentity;

public class SaveNoteBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
