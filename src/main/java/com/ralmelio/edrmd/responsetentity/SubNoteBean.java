/*
 * Holds one sub-note entry with two flags, a catalog id, a name and a note id, and can be passed
 * between Android components either by parcel or by Java serialization. The two paths differ:
 * serialization keeps every field, while a parcel round trip rebuilds an object whose flags are
 * false and whose catalog id is null.
 */
package com.ralmelio.edrmd.responsetentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SubNoteBean implements Parcelable,Serializable{

    /**
     * These three fields are not written to the parcel, so after unparceling they come back as
     * false, false and null.
     */
    private boolean isSee;
    private boolean isAvailable;
    private String CatalogId;
    private String name;
    private String noteId;

    // Only name and noteId are carried through the parcel
    protected SubNoteBean(Parcel in) {
        name = in.readString();
        noteId = in.readString();
    }

    public static final Creator<SubNoteBean> CREATOR = new Creator<SubNoteBean>() {
        @Override
        public SubNoteBean createFromParcel(Parcel in) {
            return new SubNoteBean(in);
        }

        @Override
        public SubNoteBean[] newArray(int size) {
            return new SubNoteBean[size];
        }
    };

    public boolean isSee() {
        return isSee;
    }

    public void setSee(boolean see) {
        isSee = see;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(String catalogId) {
        CatalogId = catalogId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The write order must match the read order in the Parcel constructor, name first and then
        // noteId; swapping either side swaps the two values.
        dest.writeString(name);
        dest.writeString(noteId);
    }
}
