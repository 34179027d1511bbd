/*
 * Holds one college record as twenty-two plain fields with getters and setters, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR hands that constructor to
 * the platform. A Parcel stores no field names, so the two sequences must stay aligned value for
 * value: moving or adding a field on only one side shifts every value read after it.
 */
package com.melvozo.student.common.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TCollegeModel implements Parcelable {

    private int bat;

    private int id;

    private int is_join_metting;


    private String logo;

    private String logoRealPath;

    private int near_score;

    private int precedence;

    private String province;

    private String province_name;

    private String remark;
    /**
     * 院校id
     */
    private int school_id;

    private String school_name;

    private int score_apposition;

    private int score_avg;

    private int score_type;

    private String sprovince;

    private int status;

    private String subject_category_codes;

    private int subject_type;

    private String tag;

    private int total;

    private int year;


    /**
     * Leaves every int field at 0 and every String field null, so callers can fill the object
     * through the setters alone.
     */
    public TCollegeModel() {
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. With so many
     * adjacent int and String parameters, two swapped arguments of the same type still compile and
     * land in the wrong fields.
     */
    public TCollegeModel(int bat, int id, int is_join_metting, String logo, String logoRealPath, int near_score, int precedence, String province, String province_name, String remark, int school_id, String school_name, int score_apposition, int score_avg, int score_type, String sprovince, int status, String subject_category_codes, int subject_type, String tag, int total, int year) {
        this.bat = bat;
        this.id = id;
        this.is_join_metting = is_join_metting;
        this.logo = logo;
        this.logoRealPath = logoRealPath;
        this.near_score = near_score;
        this.precedence = precedence;
        this.province = province;
        this.province_name = province_name;
        this.remark = remark;
        this.school_id = school_id;
        this.school_name = school_name;
        this.score_apposition = score_apposition;
        this.score_avg = score_avg;
        this.score_type = score_type;
        this.sprovince = sprovince;
        this.status = status;
        this.subject_category_codes = subject_category_codes;
        this.subject_type = subject_type;
        this.tag = tag;
        this.total = total;
        this.year = year;
    }

    /**
     * Called by CREATOR; reads ints and Strings in exactly the order writeToParcel wrote them. For
     * example, the fourth value read is logo because writeToParcel writes logo fourth, after three
     * ints. Reading in another order would put another field's data there or misread the buffer.
     */
    protected TCollegeModel(Parcel in) {
        bat = in.readInt();
        id = in.readInt();
        is_join_metting = in.readInt();
        // readString hands back null when null was written, so a null logo or other String field
        // survives the round trip.
        logo = in.readString();
        logoRealPath = in.readString();
        near_score = in.readInt();
        precedence = in.readInt();
        province = in.readString();
        province_name = in.readString();
        remark = in.readString();
        school_id = in.readInt();
        school_name = in.readString();
        score_apposition = in.readInt();
        score_avg = in.readInt();
        score_type = in.readInt();
        sprovince = in.readString();
        status = in.readInt();
        subject_category_codes = in.readString();
        subject_type = in.readInt();
        tag = in.readString();
        total = in.readInt();
        year = in.readInt();
    }

    /**
     * The platform finds this field by its name to rebuild objects from a Parcel, so it has to
     * stay public, static and named CREATOR.
     */
    public static final Creator<TCollegeModel> CREATOR = new Creator<TCollegeModel>() {
        @Override
        public TCollegeModel createFromParcel(Parcel in) {
            return new TCollegeModel(in);
        }

        // Returns an array of the requested size whose slots are all null, for the platform to
        // fill.
        @Override
        public TCollegeModel[] newArray(int size) {
            return new TCollegeModel[size];
        }
    };

    public int getBat() {
        return this.bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_join_metting() {
        return this.is_join_metting;
    }

    public void setIs_join_metting(int is_join_metting) {
        this.is_join_metting = is_join_metting;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoRealPath() {
        return this.logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public int getNear_score() {
        return this.near_score;
    }

    public void setNear_score(int near_score) {
        this.near_score = near_score;
    }

    public int getPrecedence() {
        return this.precedence;
    }

    public void setPrecedence(int precedence) {
        this.precedence = precedence;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return this.province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return this.school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getScore_apposition() {
        return this.score_apposition;
    }

    public void setScore_apposition(int score_apposition) {
        this.score_apposition = score_apposition;
    }

    public int getScore_avg() {
        return this.score_avg;
    }

    public void setScore_avg(int score_avg) {
        this.score_avg = score_avg;
    }

    public int getScore_type() {
        return this.score_type;
    }

    public void setScore_type(int score_type) {
        this.score_type = score_type;
    }

    public String getSprovince() {
        return this.sprovince;
    }

    public void setSprovince(String sprovince) {
        this.sprovince = sprovince;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubject_category_codes() {
        return this.subject_category_codes;
    }

    public void setSubject_category_codes(String subject_category_codes) {
        this.subject_category_codes = subject_category_codes;
    }

    public int getSubject_type() {
        return this.subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, matching the Parcel constructor. flags is not
     * consulted, and null Strings are written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bat);
        dest.writeInt(id);
        dest.writeInt(is_join_metting);
        dest.writeString(logo);
        dest.writeString(logoRealPath);
        dest.writeInt(near_score);
        dest.writeInt(precedence);
        dest.writeString(province);
        dest.writeString(province_name);
        dest.writeString(remark);
        dest.writeInt(school_id);
        dest.writeString(school_name);
        dest.writeInt(score_apposition);
        dest.writeInt(score_avg);
        dest.writeInt(score_type);
        dest.writeString(sprovince);
        dest.writeInt(status);
        dest.writeString(subject_category_codes);
        dest.writeInt(subject_type);
        dest.writeString(tag);
        dest.writeInt(total);
        dest.writeInt(year);
    }
}
