/*
 * Holds one major entry's name, type, school count, category code, hint text and tag as a mutable
 * bean that Android can pass between components through a Parcel. The Parcel constructor reads
 * fields back in exactly the order writeToParcel writes them, and CREATOR wires that constructor
 * into the platform.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchMajor implements Parcelable {
    public static final String TAG = "SearchMajor";
    private String major_name;
    private int major_type;
    private int school_num;
    private String category_code;
    private String hintStr;

    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Declared after its accessors, but still the sixth and last value written to and read from
     * the parcel.
     */
    private String tag;

    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public int getMajor_type() {
        return major_type;
    }

    public void setMajor_type(int major_type) {
        this.major_type = major_type;
    }

    public int getSchool_num() {
        return school_num;
    }

    public void setSchool_num(int school_num) {
        this.school_num = school_num;
    }

    /**
     * Leaves strings null and ints 0; null strings survive parceling because writeString and
     * readString both accept null.
     */
    public SearchMajor() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this order must match the constructor below exactly.
        // A new field must go at the same position in both, or later reads pick up the wrong
        // values.
        dest.writeString(this.major_name);
        dest.writeInt(this.major_type);
        dest.writeInt(this.school_num);
        dest.writeString(this.category_code);
        dest.writeString(this.hintStr);
        dest.writeString(this.tag);
    }

    protected SearchMajor(Parcel in) {
        this.major_name = in.readString();
        this.major_type = in.readInt();
        this.school_num = in.readInt();
        this.category_code = in.readString();
        this.hintStr = in.readString();
        this.tag = in.readString();
    }

    /**
     * Android finds this static field by its name to rebuild instances; newArray only allocates an
     * array of null slots of the given size.
     */
    public static final Parcelable.Creator<SearchMajor> CREATOR = new Parcelable.Creator<SearchMajor>() {
        @Override
        public SearchMajor createFromParcel(Parcel source) {
            return new SearchMajor(source);
        }

        @Override
        public SearchMajor[] newArray(int size) {
            return new SearchMajor[size];
        }
    };
}
