/*
 * Wraps a single list of StudyBean notes under the name noteData.
 */
package com.ralmelio.edrmd.responsetentity;

import java.util.List;

public class BuyNoteBean {

    private List<StudyBean> noteData;

    public List<StudyBean> getNoteData() {
        return noteData;
    }
}
