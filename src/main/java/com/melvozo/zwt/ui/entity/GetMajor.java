/*
 * Node of a two-level major tree that can travel in an Intent as a Parcelable, under the key TAG
 * as QueryZhuanYeAdapter does. Parceling is recursive: writeTypedList calls each child's
 * writeToParcel, and createTypedArrayList rebuilds the children through CREATOR, so the whole
 * subtree is copied.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A major category of the offline library: a group (门类) holds its categories (专业类) in childs.
 */
public class GetMajor implements Parcelable {
    public static final String TAG = "GetMajor";
    private String name;
    private String code;
    private List<GetMajor> childs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<GetMajor> getChilds() {
        return childs;
    }

    public void setChilds(List<GetMajor> childs) {
        this.childs = childs;
    }

    public GetMajor() {
    }

    protected GetMajor(Parcel in) {
        name = in.readString();
        code = in.readString();
        // A null childs list is written as a negative count and comes back as null, so readers
        // still need their null checks.
        childs = in.createTypedArrayList(GetMajor.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeTypedList(childs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetMajor> CREATOR = new Creator<GetMajor>() {
        @Override
        public GetMajor createFromParcel(Parcel in) {
            return new GetMajor(in);
        }

        @Override
        public GetMajor[] newArray(int size) {
            return new GetMajor[size];
        }
    };
}
