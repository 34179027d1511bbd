/*
 * Describes one high school: its area, city and province codes and names, a web URL, two counters
 * and a sort letter. It implements both Parcelable and Serializable, so it can travel through an
 * Android Parcel or through Java serialization. The Parcel path writes twelve fields in a fixed
 * order that the Parcel constructor reads back in that same order.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HighSchool implements Parcelable, java.io.Serializable {

    private String area;
    private String area_name;
    private String city;
    private String city_name;
    private int id;
    private String province;
    private String province_name;
    private String school_name;
    private int status;
    private int total;
    private String weburl;

    /**
     * sortLetter is not one of the location fields, but it is written last in the Parcel, so it
     * survives a round trip.
     */
    private String sortLetter;

    public void setArea(String area) {
        this.area = area;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getArea() {
        return area;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public String getWeburl() {
        return weburl;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    /**
     * Public no-argument constructor; it leaves all strings null and id, status and total at 0.
     */
    public HighSchool() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved here: id comes after city_name, and status and total
        // come after school_name. The Parcel constructor must match this exact interleaving, or
        // every later value is misread.
        dest.writeString(this.area);
        dest.writeString(this.area_name);
        dest.writeString(this.city);
        dest.writeString(this.city_name);
        dest.writeInt(this.id);
        dest.writeString(this.province);
        dest.writeString(this.province_name);
        dest.writeString(this.school_name);
        dest.writeInt(this.status);
        dest.writeInt(this.total);
        dest.writeString(this.weburl);
        dest.writeString(this.sortLetter);
    }

    /**
     * Mirrors writeToParcel field by field, from area first to sortLetter last.
     */
    protected HighSchool(Parcel in) {
        this.area = in.readString();
        this.area_name = in.readString();
        this.city = in.readString();
        this.city_name = in.readString();
        this.id = in.readInt();
        this.province = in.readString();
        this.province_name = in.readString();
        this.school_name = in.readString();
        this.status = in.readInt();
        this.total = in.readInt();
        this.weburl = in.readString();
        this.sortLetter = in.readString();
    }

    /**
     * Framework hook that rebuilds HighSchool objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HighSchool> CREATOR = new Parcelable.Creator<HighSchool>() {
        @Override
        public HighSchool createFromParcel(Parcel source) {
            return new HighSchool(source);
        }

        @Override
        public HighSchool[] newArray(int size) {
            return new HighSchool[size];
        }
    };
}
