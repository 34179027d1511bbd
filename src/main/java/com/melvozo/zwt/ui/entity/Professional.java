/*
 * Holds one record of nineteen fields covering category, naming, counts, states and subject names,
 * as a mutable bean that can cross Android component boundaries as a Parcelable. Getters and
 * setters give plain access. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Fields are declared in
 * several places in the class, but only the parcel order has to stay consistent between the two
 * methods.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Professional implements Parcelable{

    /**
     * Public static factory the Parcelable framework finds by this exact name. createFromParcel
     * delegates to the protected Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<Professional> CREATOR = new Parcelable.Creator<Professional>(){

        @Override
        public Professional createFromParcel(Parcel source) {

            return new Professional(source);
        }

        @Override
        public Professional[] newArray(int size) {
            return new Professional[size];
        }
    };

    /**
     * Reads strings and ints positionally, in the order writeToParcel writes them, so inserting or
     * dropping a read shifts every later value. A string written as null reads back as null.
     */
    protected Professional(Parcel in) {
        this.category_code = in.readString();
        this.category_name = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.parent_code = in.readString();
        this.ranking = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.summary = in.readString();
        this.total = in.readInt();
        this.type = in.readInt();
        this.wage = in.readInt();
        this.schools = in.readInt();
        this.degree = in.readString();
        this.collection_state = in.readInt();
        this.match_state = in.readInt();
        this.nature_code = in.readString();
        this.psubjectName = in.readString();
        this.subjectName = in.readString();
    }

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    private String category_code;
    private String category_name;
    private int id;
    private String name;
    private String parent_code;
    /**
     * Held as text rather than a number, and parcelled with writeString.
     */
    private String ranking;
    private String remark;
    private int status;
    private String summary;
    private int total;
    private int type;
    private int wage;
    private int schools;
    private String degree;
    /**
     * An int moved with writeInt; the class attaches no meaning to its values, and the setter
     * accepts any int.
     */
    private int collection_state;



    public int getSchools() {
        return schools;
    }

    public void setSchools(int schools) {
        this.schools = schools;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_code(String parent_code) {
        this.parent_code = parent_code;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWage(int wage) {
        this.wage = wage;
    }

    public String getCategory_code() {
        return category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParent_code() {
        return parent_code;
    }

    public String getRanking() {
        return ranking;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public int getWage() {
        return wage;
    }

    /**
     * Leaves ints at 0 and strings null, for code that fills the object through setters.
     */
    public Professional() {
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    /**
     * Declared after its accessors; in the parcel it comes right after collection_state.
     */
    private int match_state;

    public String getNature_code() {
        return nature_code;
    }

    public void setNature_code(String nature_code) {
        this.nature_code = nature_code;
    }

    private String nature_code;
    private String psubjectName;

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getPsubjectName() {
        return psubjectName;
    }

    public void setPsubjectName(String psubjectName) {
        this.psubjectName = psubjectName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Last field in the parcel order, so it is written last and read last.
     */
    private String subjectName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.category_code);
        parcel.writeString(this.category_name);
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.parent_code);
        parcel.writeString(this.ranking);
        parcel.writeString(this.remark);
        parcel.writeInt(this.status);
        parcel.writeString(this.summary);
        parcel.writeInt(this.total);
        parcel.writeInt(this.type);
        parcel.writeInt(this.wage);
        parcel.writeInt(this.schools);
        parcel.writeString(this.degree);
        parcel.writeInt(this.collection_state);
        parcel.writeInt(this.match_state);
        parcel.writeString(this.nature_code);
        parcel.writeString(this.psubjectName);
        parcel.writeString(this.subjectName);
    }
}
