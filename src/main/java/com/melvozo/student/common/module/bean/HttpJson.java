package com.melvozo.student.common.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("httpJson")
public class HttpJson implements Parcelable {

    public static final Creator<HttpJson> CREATOR = new Creator<HttpJson>() {
        @Override
        public HttpJson createFromParcel(Parcel in) {
            return new HttpJson(in);
        }

        @Override
        public HttpJson[] newArray(int size) {
            return new HttpJson[size];
        }
    };

    /**
     * AUTO_INCREMENT lets the database number each saved record, so records made with the
     * four-argument constructor do not share one key.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int _id;
    private String name;
    private String path;
    private long time;
    private String method;


    public HttpJson() {

    }

    /**
     * Argument order is name, method, path, time, which differs from the field and parcel order;
     * pass path and method with care.
     */
    public HttpJson(String name, String method, String path , long time) {
        this.name = name;
        this.method = method;
        this.path = path;
        this.time = time;
    }

    /**
     * Reads follow writeToParcel order: _id, name, path, time, method; change both together.
     */
    protected HttpJson(Parcel in) {
        _id = in.readInt();
        name = in.readString();
        path = in.readString();
        time = in.readLong();
        method = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeString(method);
    }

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
