/*
 * Stores one region record, which LiteOrm annotations map to the city table. Besides area code,
 * parent code, depth and name, it keeps a city string, a sort letter and a selection flag. The
 * same object can go through an Android Parcel: writeToParcel emits all thirteen fields in a fixed
 * sequence and the Parcel constructor reads them back in that sequence, so the two lists must
 * change together.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

//"_id":1,
// "depth": 1,
// "status": 0,
// "area_code": "110000",
// "parent_code": "0",
// "area_name": "北京市",
// "state": "",
// "isclose": 1,
// "total": 19,
// "id": 0
@Table("city")
public class City implements Parcelable {

    public final static String TAG = "City";

    /**
     * AUTO_INCREMENT lets the database assign _id when a row is saved. It is separate from the id
     * field below, which changes only through setId.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int _id;       //主键id

    private String city;  //名字

    private String sortLetter;   //排序字母

    private String area_code;  //地区编号

    private String area_name;  //地区名字

    private int depth;

    private int id;

    private int isclose;

    private String parent_code;

    private String state;

    private int status;

    private int total;


    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Selection flag with a getter and a setter; it travels through the Parcel as a single byte.
     */
    private boolean isSelect;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public City(){
    }

    /**
     * Fills only the area code and name. Every other field keeps its Java default, so _id and the
     * numbers are 0 and the other strings are null.
     */
    public City(String area_code, String area_name) {
        this.area_code = area_code;
        this.area_name = area_name;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsclose(int isclose) {
        this.isclose = isclose;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public int getDepth() {
        return depth;
    }

    public int getId() {
        return id;
    }

    public int getIsclose() {
        return isclose;
    }

    public String getParent_code() {
        return parent_code;
    }

    public String getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // _id is written first, so a City passed through a Parcel keeps its database key.
        dest.writeInt(this._id);
        dest.writeString(this.city);
        dest.writeString(this.sortLetter);
        dest.writeString(this.area_code);
        dest.writeString(this.area_name);
        dest.writeInt(this.depth);
        dest.writeInt(this.id);
        dest.writeInt(this.isclose);
        dest.writeString(this.parent_code);
        dest.writeString(this.state);
        dest.writeInt(this.status);
        dest.writeInt(this.total);
        // The flag is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them. Swapping two string reads
     * would not fail; it would silently exchange their values.
     */
    protected City(Parcel in) {
        this._id = in.readInt();
        this.city = in.readString();
        this.sortLetter = in.readString();
        this.area_code = in.readString();
        this.area_name = in.readString();
        this.depth = in.readInt();
        this.id = in.readInt();
        this.isclose = in.readInt();
        this.parent_code = in.readString();
        this.state = in.readString();
        this.status = in.readInt();
        this.total = in.readInt();
        // Any nonzero byte reads back as true, which matches the 1 written for a selected city.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Framework entry point that rebuilds City objects, and arrays of them, from a Parcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
