package com.ralmelio.edrmd.responsetentity;

/**
 * The envelope used for list payloads (T is usually a List). finishInfo tells whether the user
 * has completed the profile.
 */
public class BaseResposeList<T> extends BaseRespose<T> {

    private boolean finishInfo;

    public boolean isFinishInfo() {
        return finishInfo;
    }
}
