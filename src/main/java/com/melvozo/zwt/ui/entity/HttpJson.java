/*
 * Keeps a JSON string together with its request name, method and save time. LiteOrm stores it in
 * the httpJson table, and it can pass through an Android Parcel. Only getters exist, so the fields
 * cannot change after construction.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("httpJson")
public class HttpJson implements Parcelable {

    /**
     * No setter exists for _id, and the four-argument constructor leaves it 0, so the database
     * numbers each saved row.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int _id;
    private String name;        //url的拼接路径
    private String path;        //json字符串
    private long time;          //存入时间的ms级
    private String method;     //post、get方式

    public HttpJson() {
    }

    /**
     * Parameters come as name, method, path, time, which differs from the field order. Because
     * method is the second String, a swapped call still compiles.
     */
    public HttpJson(String  name, String method, String path, long time) {
        this.name = name;
        this.method = method;
        this.path = path;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads _id first, so a copy taken from a Parcel keeps the database key that the four-argument
     * constructor cannot set.
     */
    protected HttpJson(Parcel in) {
        this._id = in.readInt();
        this.name = in.readString();
        this.path = in.readString();
        this.time = in.readLong();
        this.method = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes _id, name, path, time, method, matching the Parcel constructor; writeLong keeps
        // the full millisecond time value.
        dest.writeInt(this._id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.time);
        dest.writeString(this.method);
    }

    public static final Creator<HttpJson> CREATOR = new Creator<HttpJson>() {
        @Override
        public HttpJson createFromParcel(Parcel source) {
            return new HttpJson(source);
        }

        @Override
        public HttpJson[] newArray(int size) {
            return new HttpJson[size];
        }
    };


    public long getTime() {
        return time;
    }

    public int get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getMethod() {
        return method;
    }
}
