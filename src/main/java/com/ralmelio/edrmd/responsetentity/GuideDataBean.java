package com.ralmelio.edrmd.responsetentity;

import java.io.Serializable;

/**
 * Passed to NoteIntroduceFragment inside a Bundle and kept in the Serializable NoteDetailsBean.
 */
public class GuideDataBean implements Serializable {

    private String video;
    private String audio;
    private String content;

    public String getVideo() {
        return video;
    }

    public String getAudio() {
        return audio;
    }

    public String getContent() {
        return content;
    }
}
