/*
 * Holds one teacher account record as plain mutable fields with getters and setters. It is mapped
 * to the "teacher" table through the litesuits ORM annotation and passed between Android
 * components as a Parcelable. No getter or setter validates or converts its value, so what a
 * caller stores is exactly what it reads back. The Parcel round trip runs writeToParcel on the
 * sending side and the Parcel constructor, through CREATOR, on the receiving side. Those two must
 * keep the same field order and types, which is also the declaration order and the parameter order
 * of the all-fields constructor.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Table;

/**
 * The litesuits ORM annotation names the database table, "teacher", that instances of this class
 * are stored in and read from.
 */
@Table("teacher")
public class Teacher implements Parcelable{
    public static final String TAG = "Teacher";

    /**
     * create_time and create_timeString are independent fields: nothing in this class derives one
     * from the other, so a caller that changes one must update the other itself if both are used.
     */
    private long create_time;
    private String create_timeString;
    private int create_user;
    private String create_user_name;
    private int id;
    private String login_addr;
    private String login_ip;
    private int login_number;
    private long login_time;
    private String name;
    private int online_time;
    private String password;
    private String phone;
    private String pic;
    private String picRealPath;
    private int school_id;
    private String school_name;
    private int status;
    private String tonken;
    private int total;
    private String user_name;
    private String province_name;
    private String sortLetter;
    private int user_type;
    private String department;
    private String duty;
    private int account_id;
    private String subject_type;
    private int type;   //班级创建者为1
    private int have_question;//是否有未回的问题---0无，1有
    private boolean toAll;//代表教师名下的教师（联系的）
    private int school_type;

    public int getSchool_type() {
        return school_type;
    }

    public void setSchool_type(int school_type) {
        this.school_type = school_type;
    }

    public int getHave_question() {
        return have_question;
    }

    public void setHave_question(int have_question) {
        this.have_question = have_question;
    }

    public boolean isToAll() {
        return toAll;
    }

    public void setToAll(boolean toAll) {
        this.toAll = toAll;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getDepartment() {
        return department;
    }

    public String getDuty() {
        return duty;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCreate_timeString(String create_timeString) {
        this.create_timeString = create_timeString;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogin_addr(String login_addr) {
        this.login_addr = login_addr;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public void setLogin_number(int login_number) {
        this.login_number = login_number;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline_time(int online_time) {
        this.online_time = online_time;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTonken(String tonken) {
        this.tonken = tonken;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCreate_timeString() {
        return create_timeString;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public int getId() {
        return id;
    }

    public String getLogin_addr() {
        return login_addr;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public int getLogin_number() {
        return login_number;
    }

    public long getLogin_time() {
        return login_time;
    }

    public String getName() {
        return name;
    }

    public int getOnline_time() {
        return online_time;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getStatus() {
        return status;
    }

    public String getTonken() {
        return tonken;
    }

    public int getTotal() {
        return total;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_type() {
        return user_type;
    }

    /**
     * Leaves every field at its Java default: 0 for numbers, false for toAll and null for every
     * String.
     */
    public Teacher() {
    }

    /**
     * Builds a minimal entry holding only a name and the toAll flag; all other fields keep their
     * defaults, so for example id is 0 and school_name is null.
     */
    public Teacher(String name ,boolean toAll) {
        this.name = name;
        this.toAll = toAll;
    }

    /**
     * Same as the two-argument form, but toAll stays false.
     */
    public Teacher(String name) {
        this.name = name;
    }

    /**
     * Parameters follow the field declaration order exactly. Many neighbouring arguments share the
     * type int or String, so a call with two of them swapped still compiles; when adding an
     * argument, check its position against the field list.
     */
    public Teacher(long create_time, String create_timeString, int create_user, String create_user_name, int id, String login_addr, String login_ip, int login_number, long login_time, String name, int online_time, String password, String phone, String pic, String picRealPath, int school_id, String school_name, int status, String tonken, int total, String user_name, String province_name, String sortLetter, int user_type, String department, String duty, int account_id, String subject_type, int type,int have_question,boolean toAll,int school_type) {
        this.create_time = create_time;
        this.create_timeString = create_timeString;
        this.create_user = create_user;
        this.create_user_name = create_user_name;
        this.id = id;
        this.login_addr = login_addr;
        this.login_ip = login_ip;
        this.login_number = login_number;
        this.login_time = login_time;
        this.name = name;
        this.online_time = online_time;
        this.password = password;
        this.phone = phone;
        this.pic = pic;
        this.picRealPath = picRealPath;
        this.school_id = school_id;
        this.school_name = school_name;
        this.status = status;
        this.tonken = tonken;
        this.total = total;
        this.user_name = user_name;
        this.province_name = province_name;
        this.sortLetter = sortLetter;
        this.user_type = user_type;
        this.department = department;
        this.duty = duty;
        this.account_id = account_id;
        this.subject_type = subject_type;
        this.type = type;
        this.have_question = have_question;
        this.toAll = toAll;
        this.school_type = school_type;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel carries no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 32 instance fields and ignores flags. A Parcel stores no field names, so the
     * reader in Teacher(Parcel) depends purely on position. A new field must be written and read
     * at the same place with the matching writeX/readX pair, or every value after it is read from
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.create_time);
        // writeString accepts null and readString gives null back for it, so unset String fields
        // survive the round trip as null.
        dest.writeString(this.create_timeString);
        dest.writeInt(this.create_user);
        dest.writeString(this.create_user_name);
        dest.writeInt(this.id);
        dest.writeString(this.login_addr);
        dest.writeString(this.login_ip);
        dest.writeInt(this.login_number);
        dest.writeLong(this.login_time);
        dest.writeString(this.name);
        dest.writeInt(this.online_time);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.pic);
        dest.writeString(this.picRealPath);
        dest.writeInt(this.school_id);
        dest.writeString(this.school_name);
        dest.writeInt(this.status);
        dest.writeString(this.tonken);
        dest.writeInt(this.total);
        dest.writeString(this.user_name);
        dest.writeString(this.province_name);
        dest.writeString(this.sortLetter);
        dest.writeInt(this.user_type);
        dest.writeString(this.department);
        dest.writeString(this.duty);
        dest.writeInt(this.account_id);
        dest.writeString(this.subject_type);
        dest.writeInt(this.type);
        dest.writeInt(this.have_question);
        // The boolean is stored as a single byte, 1 for true and 0 for false; the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.toAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.school_type);
    }

    /**
     * Restores the fields in exactly the order and widths that writeToParcel wrote them. For
     * example, create_time is read with readLong because it was written with writeLong; reading it
     * as an int would shift every later field.
     */
    protected Teacher(Parcel in) {
        this.create_time = in.readLong();
        this.create_timeString = in.readString();
        this.create_user = in.readInt();
        this.create_user_name = in.readString();
        this.id = in.readInt();
        this.login_addr = in.readString();
        this.login_ip = in.readString();
        this.login_number = in.readInt();
        this.login_time = in.readLong();
        this.name = in.readString();
        this.online_time = in.readInt();
        this.password = in.readString();
        this.phone = in.readString();
        this.pic = in.readString();
        this.picRealPath = in.readString();
        this.school_id = in.readInt();
        this.school_name = in.readString();
        this.status = in.readInt();
        this.tonken = in.readString();
        this.total = in.readInt();
        this.user_name = in.readString();
        this.province_name = in.readString();
        this.sortLetter = in.readString();
        this.user_type = in.readInt();
        this.department = in.readString();
        this.duty = in.readString();
        this.account_id = in.readInt();
        this.subject_type = in.readString();
        this.type = in.readInt();
        this.have_question = in.readInt();
        this.toAll = in.readByte() != 0;
        // school_type is the last value written, so it must also be the last one read.
        this.school_type = in.readInt();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Teacher objects from a
     * Parcel, so this field's name and modifiers must not change.
     */
    public static final Parcelable.Creator<Teacher> CREATOR = new Parcelable.Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel source) {
            return new Teacher(source);
        }

        @Override
        public Teacher[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new Teacher[size];
        }
    };
}
