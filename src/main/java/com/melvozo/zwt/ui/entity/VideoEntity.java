/*
 * Carries one video's title, video and background URLs and two display flags between Android
 * components as a Parcelable, with plain getters and setters that do no validation.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoEntity implements Parcelable
{
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings first, then isShare and isFullScreen as one byte each (1 for true);
     * the Parcel constructor must read them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.videoUrl);
        dest.writeString(this.backgroundUrl);
        dest.writeByte(this.isShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFullScreen ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field by field; any nonzero byte becomes true.
     */
    protected VideoEntity(Parcel in) {
        this.title = in.readString();
        this.videoUrl = in.readString();
        this.backgroundUrl = in.readString();
        this.isShare = in.readByte() != 0;
        this.isFullScreen = in.readByte() != 0;
    }

    public VideoEntity() {
    }

    public static final String TAG="VideoEntity";
    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, so it must
     * keep that name.
     */
    public static final Parcelable.Creator<VideoEntity> CREATOR = new Parcelable.Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel source) {
            return new VideoEntity(source);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };

    /**
     * Where a field is declared has no effect on parceling; only the write and read order matters.
     */
    private String title;

    public boolean isFullScreen() {
        return isFullScreen;
    }

    private String videoUrl;
    private String backgroundUrl;
    private boolean isShare;
    private boolean isFullScreen;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public boolean isShare() {
        return isShare;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

}
