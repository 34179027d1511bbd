/*
 * Holds one question tied to a school id, with three integer counters, a display order, a tags
 * string and a title. All eight fields round-trip through an Android Parcel.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeQuestion implements Parcelable {
    public final static String TAG = "CollegeQuestion";

    private int good_num;

    private int id;

    private int neg_num;

    private int scan_num;

    private int school_id;

    private int show_order;

    private String tags;

    private String title;

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNeg_num() {
        return neg_num;
    }

    public void setNeg_num(int neg_num) {
        this.neg_num = neg_num;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getShow_order() {
        return show_order;
    }

    public void setShow_order(int show_order) {
        this.show_order = show_order;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returning 0 tells Android the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six ints are written before the two strings. The Parcel constructor mirrors this order
        // exactly, because Parcel data is read by position and carries no field names.
        dest.writeInt(this.good_num);
        dest.writeInt(this.id);
        dest.writeInt(this.neg_num);
        dest.writeInt(this.scan_num);
        dest.writeInt(this.school_id);
        dest.writeInt(this.show_order);
        dest.writeString(this.tags);
        dest.writeString(this.title);
    }

    /**
     * The empty constructor leaves every int at 0 and both strings null, for code that fills the
     * fields through setters.
     */
    public CollegeQuestion() {
    }

    /**
     * Reads good_num first and title last. Changing either method without the other would
     * misassign every later value.
     */
    protected CollegeQuestion(Parcel in) {
        this.good_num = in.readInt();
        this.id = in.readInt();
        this.neg_num = in.readInt();
        this.scan_num = in.readInt();
        this.school_id = in.readInt();
        this.show_order = in.readInt();
        this.tags = in.readString();
        this.title = in.readString();
    }

    /**
     * Rebuilds instances and arrays for the framework by handing the Parcel to the protected
     * constructor.
     */
    public static final Creator<CollegeQuestion> CREATOR = new Creator<CollegeQuestion>() {
        @Override
        public CollegeQuestion createFromParcel(Parcel source) {
            return new CollegeQuestion(source);
        }

        @Override
        public CollegeQuestion[] newArray(int size) {
            return new CollegeQuestion[size];
        }
    };
}
