/*
 * A test-chapter entry with a name and chapterId that can be passed as a Parcel or serialized. The
 * only constructor reads from a Parcel, in the same order writeToParcel writes.
 */
package com.ralmelio.edrmd.responsetentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NoteTestDataBean implements Serializable, Parcelable {
    private String name;
    private String chapterId;

    /**
     * The read order name, then chapterId, must match writeToParcel, or the two values come back
     * swapped.
     */
    protected NoteTestDataBean(Parcel in) {
        name = in.readString();
        chapterId = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads and writes chapterId; there is no separate note-id field.
     */
    public String getNoteId() {
        return chapterId;
    }

    public void setNoteId(String noteId) {
        this.chapterId = noteId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(chapterId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild entries; newArray returns an array of nulls.
     */
    public static final Creator<NoteTestDataBean> CREATOR = new Creator<NoteTestDataBean>() {
        @Override
        public NoteTestDataBean createFromParcel(Parcel in) {
            return new NoteTestDataBean(in);
        }

        @Override
        public NoteTestDataBean[] newArray(int size) {
            return new NoteTestDataBean[size];
        }
    };
}
