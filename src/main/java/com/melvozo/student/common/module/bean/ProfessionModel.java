/*
 * A node in a tree of ProfessionModel entries, each holding two codes, an lv level, a type_name
 * string and an optional list of children. Parcelable lets the whole tree pass between Android
 * components. writeToParcel and the Parcel constructor must keep the same order: c_code, p_code,
 * lv, type_name, then the child list. The child list is handled recursively through CREATOR. The
 * extend flag is never parcelled, so an unparcelled copy starts with extend false whatever the
 * source held.
 */
package com.melvozo.student.common.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//职业类
public class ProfessionModel implements Parcelable {
    private String c_code;
    private String p_code;
    private int lv;
    private String type_name;
    private boolean extend;//是否展开
    private List<ProfessionModel> childProfessionList;

    public ProfessionModel() {

    }

    protected ProfessionModel(Parcel in) {
        c_code = in.readString();
        p_code = in.readString();
        lv = in.readInt();
        type_name = in.readString();
        // createTypedArrayList rebuilds each child through CREATOR, which calls this constructor
        // again and so descends the whole subtree. A list written as null by writeTypedList comes
        // back as null, not as an empty list.
        childProfessionList = in.createTypedArrayList(ProfessionModel.CREATOR);
    }

    public static final Creator<ProfessionModel> CREATOR = new Creator<ProfessionModel>() {
        @Override
        public ProfessionModel createFromParcel(Parcel in) {
            return new ProfessionModel(in);
        }

        @Override
        public ProfessionModel[] newArray(int size) {
            return new ProfessionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c_code);
        dest.writeString(p_code);
        dest.writeInt(lv);
        dest.writeString(type_name);
        // Each child runs its own writeToParcel in list order, so the subtree is flattened
        // depth-first, matching the order in which the constructor reads it back.
        dest.writeTypedList(childProfessionList);
    }

    public boolean isExtend() {
        return extend;
    }

    public void setExtend(boolean extend) {
        this.extend = extend;
    }

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public String getP_code() {
        return p_code;
    }

    public void setP_code(String p_code) {
        this.p_code = p_code;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<ProfessionModel> getChildProfessionList() {
        return childProfessionList;
    }

    public void setChildProfessionList(List<ProfessionModel> childProfessionList) {
        this.childProfessionList = childProfessionList;
    }
}
