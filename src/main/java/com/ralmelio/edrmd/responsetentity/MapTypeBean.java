/*
 * A subject id and name pair, both Strings read through getters.
 */
package com.ralmelio.edrmd.responsetentity;

public class MapTypeBean {
    private String subjectId;
    private String name;

    public String getSubjectId() {
        return subjectId;
    }

    public String getName() {
        return name;
    }
}
