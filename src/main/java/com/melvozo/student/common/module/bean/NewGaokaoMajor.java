/*
 * Represents one major as a node in a tree: childMajorList holds entries of the same type,
 * alongside a parentCode string. It is Parcelable, and the child list is written and read
 * recursively through CREATOR, so a whole subtree travels in one parcel. equals and hashCode use
 * only code, name and type. Two entries that differ only in batch, school count, parent or
 * children therefore compare equal.
 */
package com.melvozo.student.common.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class NewGaokaoMajor implements Parcelable {

    /**
     * bat : 4
     * school_count : 1
     * code : 040200-L70
     * name : 特殊教育(个性化专业代码-Y01)
     */

    private String bat; //批次 4为第四批次
    private int school_count;//学校数
    private String code;//code
    private String name;//专业
    private int type;//专业类型，本科、专科
    private String parentCode;
    private List<NewGaokaoMajor> childMajorList;

    public NewGaokaoMajor(){

    }

    protected NewGaokaoMajor(Parcel in) {
        bat = in.readString();
        school_count = in.readInt();
        code = in.readString();
        name = in.readString();
        type = in.readInt();
        parentCode = in.readString();
        // createTypedArrayList calls CREATOR for each child, recursing down the tree. A null list
        // written by writeTypedList comes back as null, and an empty one comes back as an empty
        // list.
        childMajorList = in.createTypedArrayList(CREATOR);
    }

    public String getBat() {
        return bat;
    }

    public void setBat(String bat) {
        this.bat = bat;
    }

    public int getSchool_count() {
        return school_count;
    }

    public void setSchool_count(int school_count) {
        this.school_count = school_count;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public List<NewGaokaoMajor> getChildMajorList() {
        return childMajorList;
    }

    public void setChildMajorList(List<NewGaokaoMajor> childMajorList) {
        this.childMajorList = childMajorList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass instead of using instanceof, so an instance of a subclass never equals
        // a plain NewGaokaoMajor.
        if (o == null || getClass() != o.getClass()) return false;
        NewGaokaoMajor that = (NewGaokaoMajor) o;
        // For example, two entries with code 040200-L70, the same name and type 1 are equal even
        // if one has school_count 1 and the other 5.
        return type == that.type &&
                Objects.equals(code, that.code) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal entries get equal hashes.
        // Changing code, name or type after putting an entry in a HashSet leaves it stored under
        // its old hash.
        return Objects.hash(code, name, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, so the two must change together.
        dest.writeString(bat);
        dest.writeInt(school_count);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(parentCode);
        // Written last, so the recursive child data follows this entry's own fields, and the
        // constructor reads it last as well.
        dest.writeTypedList(childMajorList);
    }

    public static final Creator<NewGaokaoMajor> CREATOR = new Creator<NewGaokaoMajor>() {
        @Override
        public NewGaokaoMajor createFromParcel(Parcel in) {
            return new NewGaokaoMajor(in);
        }

        @Override
        public NewGaokaoMajor[] newArray(int size) {
            return new NewGaokaoMajor[size];
        }
    };
}
