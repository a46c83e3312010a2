/*
 * A video item that can be passed as a Parcel or serialized, holding a duration, two flags and
 * several string ids. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: a double, a byte, six strings and a byte. Each boolean goes into the Parcel as a
 * single byte and comes back true for any nonzero value.
 */
package com.ralmelio.edrmd.responsetentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NoteVideoBean implements Parcelable, Serializable {
    /**
     * Duration stored as a double, written with writeDouble and read with readDouble.
     */
    private double duration;
    private boolean isAvailable;
    private String videoName;
    private String type;
    private String noteVideoId;
    private String videoId;
    /**
     * isVip is text, not a boolean, so it is compared as a string.
     */
    private String isVip;
    private String keyword;
    /**
     * Exposed through isIsplay and setIsplay; it is parceled last.
     */
    private boolean isplay;

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNoteVideoId() {
        return noteVideoId;
    }

    public void setNoteVideoId(String noteVideoId) {
        this.noteVideoId = noteVideoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isIsplay() {
        return isplay;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }

    /**
     * Reads must follow the write order field by field. If, for example, type were read before
     * videoName, each would hold the other's value, and moving a boolean out of order would shift
     * every later read.
     */
    protected NoteVideoBean(Parcel in) {
        duration = in.readDouble();
        // A byte of 1 written for true reads back true; 0 reads back false.
        isAvailable = in.readByte() != 0;
        videoName = in.readString();
        type = in.readString();
        noteVideoId = in.readString();
        videoId = in.readString();
        isVip = in.readString();
        keyword = in.readString();
        isplay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(duration);
        // Writes 1 for true and 0 for false, the pair the constructor decodes with != 0.
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeString(videoName);
        dest.writeString(type);
        dest.writeString(noteVideoId);
        dest.writeString(videoId);
        dest.writeString(isVip);
        dest.writeString(keyword);
        // Last field written, matching the last readByte in the constructor.
        dest.writeByte((byte) (isplay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds items through the protected Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<NoteVideoBean> CREATOR = new Creator<NoteVideoBean>() {
        @Override
        public NoteVideoBean createFromParcel(Parcel in) {
            return new NoteVideoBean(in);
        }

        @Override
        public NoteVideoBean[] newArray(int size) {
            return new NoteVideoBean[size];
        }
    };
}
