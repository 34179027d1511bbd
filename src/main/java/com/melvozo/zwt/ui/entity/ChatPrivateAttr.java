/*
 * Bundles what a private chat screen needs about the teacher and the school, and makes it passable
 * through an Intent as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order: title, targetId, schoolId, schoolName, the flag, then school_type. Changing one without
 * the other shifts every later read.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra "ChatPrivateAttr" of ChatPrivateActivity: the teacher to chat with and his school.
 */
public class ChatPrivateAttr implements Parcelable {

    //标题（老师名字）
    private String title;
    //会话对象（老师的account_id）
    private String targetId;
    private String schoolId;
    private String schoolName;
    //是否有常见问题
    private boolean hasComProblem;
    private int school_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public boolean isHasComProblem() {
        return hasComProblem;
    }

    public void setHasComProblem(boolean hasComProblem) {
        this.hasComProblem = hasComProblem;
    }

    /**
     * No setter exists here; the Parcel constructor fills this value when unparceling.
     */
    public int getSchool_type() {
        return school_type;
    }

    @Override
    public int describeContents() {
        // 0, because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.targetId);
        dest.writeString(this.schoolId);
        dest.writeString(this.schoolName);
        // The flag travels as a byte, 1 for true and 0 for false; reading treats any nonzero byte
        // as true.
        dest.writeByte(this.hasComProblem ? (byte) 1 : (byte) 0);
        dest.writeInt(this.school_type);
    }

    public ChatPrivateAttr() {
    }

    protected ChatPrivateAttr(Parcel in) {
        this.title = in.readString();
        this.targetId = in.readString();
        this.schoolId = in.readString();
        this.schoolName = in.readString();
        this.hasComProblem = in.readByte() != 0;
        this.school_type = in.readInt();
    }

    /**
     * The Parcelable machinery looks this field up by the name CREATOR to rebuild instances, so it
     * must stay public static final.
     */
    public static final Creator<ChatPrivateAttr> CREATOR = new Creator<ChatPrivateAttr>() {
        @Override
        public ChatPrivateAttr createFromParcel(Parcel source) {
            return new ChatPrivateAttr(source);
        }

        @Override
        public ChatPrivateAttr[] newArray(int size) {
            return new ChatPrivateAttr[size];
        }
    };
}
