/*
 * A catalog entry that holds a name, an id, a child list and expanded state, for use with an
 * expandable list adapter. It can be passed as a Parcel or through Java serialization. Only name
 * and chapterId go through the Parcel path, so subNote, isAvailable and mExpanded come back at
 * their defaults (null, false, false) after a Parcel round trip.
 */
package com.ralmelio.edrmd.responsetentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.io.Serializable;
import java.util.List;

public class CatalogDataBean implements Parcelable, ExpandableListItem, Serializable {
    private String name;
    private String chapterId;
    private List<SubNoteBean> subNote;
    private boolean isAvailable;

    /**
     * Expanded state that the adapter reads and sets through isExpanded and setExpanded; it lives
     * only in this object.
     */
    private boolean mExpanded;

    /**
     * Reads name and then chapterId, the same order writeToParcel writes them; swapping either
     * side would swap the two values.
     */
    protected CatalogDataBean(Parcel in) {
        name = in.readString();
        chapterId = in.readString();
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns chapterId; there is no separate note-id field.
     */
    public String getNoteId() {
        return chapterId;
    }

    public void setNoteId(String noteId) {
        this.chapterId = noteId;
    }

    public List<SubNoteBean> getSubNote() {
        return subNote;
    }

    public void setSubNote(List<SubNoteBean> subNote) {
        this.subNote = subNote;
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
     * The adapter takes its child rows from here; it is the same list as getSubNote, so a null
     * subNote means no children are supplied.
     */
    @Override
    public List<?> getChildItemList() {
        return subNote;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Rebuilds entries from a Parcel through the protected constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<CatalogDataBean> CREATOR = new Creator<CatalogDataBean>() {
        @Override
        public CatalogDataBean createFromParcel(Parcel in) {
            return new CatalogDataBean(in);
        }

        @Override
        public CatalogDataBean[] newArray(int size) {
            return new CatalogDataBean[size];
        }
    };
}
