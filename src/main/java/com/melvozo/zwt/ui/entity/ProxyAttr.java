/*
 * Bundles a title, a class name, a parameter string, an int value and a string value so they can
 * be passed together as a Parcelable. The five fields are written and read back in the same order.
 * getParams and setParams are the accessors for the jsonObject field, despite the differing names.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProxyAttr implements Parcelable{
    public static final String TAG = ProxyAttr.class.getSimpleName();

    public static final Creator<ProxyAttr> CREATOR = new Creator<ProxyAttr>() {
        @Override
        public ProxyAttr createFromParcel(Parcel in) {
            return new ProxyAttr(in);
        }

        @Override
        public ProxyAttr[] newArray(int size) {
            return new ProxyAttr[size];
        }
    };

    private String title;
    /**
     * 类名
     */
    private String clazzName;
    /**
     * 存入的参数
     */
    private String jsonObject;

    /**
     * 传值
     */
    private int intValue;

    /**
     * Last in the parcel order, after intValue.
     */
    private String stringValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    /**
     * Returns the jsonObject field as a raw string; no parsing happens here.
     */
    public String getParams() {
        return jsonObject;
    }

    public void setParams(String jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public ProxyAttr() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(clazzName);
        parcel.writeString(jsonObject);
        parcel.writeInt(intValue);
        parcel.writeString(stringValue);
    }

   /**
    * Reading in any other order would put strings into the wrong fields, and a readInt out of
    * place would misalign everything after it.
    */
   protected ProxyAttr(Parcel parcel){
        this.title = parcel.readString();
        this.clazzName = parcel.readString();
        this.jsonObject = parcel.readString();
       this.intValue = parcel.readInt();
       this.stringValue = parcel.readString();
    }
}
