/*
 * Represents one chapter of videos as an expandable row for the expandable recycler adapter, with
 * the chapter's videos as its child rows. It can also be parceled or serialized. The parcel
 * carries the chapter id, the name and the video list in that order, but not the expanded state.
 */
package com.ralmelio.edrmd.responsetentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.io.Serializable;
import java.util.List;

public class VideoMenuBean implements ExpandableListItem,Parcelable,Serializable {

    /**
     * Expanded state is not parceled, so an object rebuilt from a parcel starts collapsed.
     */
    private boolean mExpanded;
    // 章节ID
    private String chapterId;
    // 名称
    private String name;
    // 视频列表
    private List<NoteVideoBean> videos;

    protected VideoMenuBean(Parcel in) {
        chapterId = in.readString();
        name = in.readString();
        // Each video is rebuilt through NoteVideoBean.CREATOR; if videos was null when the parcel
        // was written, it reads back as null.
        videos = in.createTypedArrayList(NoteVideoBean.CREATOR);
    }

    public static final Creator<VideoMenuBean> CREATOR = new Creator<VideoMenuBean>() {
        @Override
        public VideoMenuBean createFromParcel(Parcel in) {
            return new VideoMenuBean(in);
        }

        @Override
        public VideoMenuBean[] newArray(int size) {
            return new VideoMenuBean[size];
        }
    };

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NoteVideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<NoteVideoBean> videos) {
        this.videos = videos;
    }


    @Override
    public List<NoteVideoBean> getChildItemList() {
        // Returns the same list object as getVideos, not a copy, so any change to the videos list
        // changes the child rows.
        return videos;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapterId);
        dest.writeString(name);
        dest.writeTypedList(videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
