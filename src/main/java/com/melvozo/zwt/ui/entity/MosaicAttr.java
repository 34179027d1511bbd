/*
 * Carries the title and id of one article to its detail screen as a Parcelable.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资讯详情页（MosaicWebActivity）的参数
 */
public class MosaicAttr implements Parcelable {
    private String title;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Empty constructor, so the value can be built with setters before the screen is started.
     */
    public MosaicAttr() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.id);
    }

    /**
     * Reads title before id, matching writeToParcel, so the two must change together.
     */
    protected MosaicAttr(Parcel in) {
        this.title = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<MosaicAttr> CREATOR = new Creator<MosaicAttr>() {
        @Override
        public MosaicAttr createFromParcel(Parcel source) {
            return new MosaicAttr(source);
        }

        @Override
        public MosaicAttr[] newArray(int size) {
            return new MosaicAttr[size];
        }
    };
}
