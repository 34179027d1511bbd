/*
 * Room entity caching a student user's profile: location codes and names, exam scores, school and
 * contact details, login data, account ids and a session string. The row is keyed by the id it
 * comes with, and one StudScore can ride along in memory without being stored. getSubjectType is
 * the only method that derives a value, turning the subject text into the number 1 or 2.
 */
package com.melvozo.student.common.module.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * No tableName is given, so the table takes the class name; adding, removing or renaming a
 * persisted field changes the schema, which Room only accepts on an existing database with a
 * version bump and a migration.
 */
@Entity
public class User {
    /**
     * Location comes in code and name pairs (area and area_name, city and city_name, province and
     * province_name) that are stored independently, so nothing keeps a name in step with its code.
     */
    private String area;
    private String area_name;
    private String city;
    private String city_name;
    /**
     * gaokaofen, yugufen and total are plain ints; an unset one reads 0 and cannot be told apart
     * from a real score of 0.
     */
    private int gaokaofen;
    /**
     * The key is not generated: id must be set before insert, and saving a second User with the
     * same id lands on the same key, with the outcome set by the insert's conflict strategy.
     */
    @PrimaryKey
    private int id;
    /**
     * login_number is an int that nothing here increments; it changes only when setLogin_number is
     * called.
     */
    private int login_number;
    /**
     * login_time, notice_book_time and reg_time are longs with no unit or format enforced here,
     * and each defaults to 0 when unset.
     */
    private long login_time;
    private String name;
    private String noticeRealPath;
    private long notice_book_time;
    private String notice_book_url;
    private String password;
    private String pic;
    private String picRealPath;
    private String province;
    private String province_name;
    private String baominghao;
    private String highschool_name;
    private String ticketno;
    private String address;
    private long reg_time;
    private String sex;
    private int status;
    /**
     * subject is free text, and getSubjectType compares it exactly, so spelling and surrounding
     * whitespace change the result.
     */
    private String subject;
    private String telphone;
    private String tonken;
    private int total;
    private String nick_name;
    /**
     * years and type are ints that default to 0, and no value of either is given a meaning here.
     */
    private int years;
    private int yugufen;
    private int type;
    private String luquSchoolPicRealPath;
    private String student_code;
    private String app_showname;
    /**
     * account_id and highschool_id are ints separate from the key id, and nothing here ties them
     * to it.
     */
    private int account_id;
    private int highschool_id;
    private String area_code;
    private int integral;
    private String target_abroad;

    @Ignore
    private StudScore stuScore;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getGaokaofen() {
        return gaokaofen;
    }

    public void setGaokaofen(int gaokaofen) {
        this.gaokaofen = gaokaofen;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLogin_number() {
        return login_number;
    }

    public void setLogin_number(int login_number) {
        this.login_number = login_number;
    }

    public long getLogin_time() {
        return login_time;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoticeRealPath() {
        return noticeRealPath;
    }

    public void setNoticeRealPath(String noticeRealPath) {
        this.noticeRealPath = noticeRealPath;
    }

    public long getNotice_book_time() {
        return notice_book_time;
    }

    public void setNotice_book_time(long notice_book_time) {
        this.notice_book_time = notice_book_time;
    }

    public String getNotice_book_url() {
        return notice_book_url;
    }

    public void setNotice_book_url(String notice_book_url) {
        this.notice_book_url = notice_book_url;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getBaominghao() {
        return baominghao;
    }

    public void setBaominghao(String baominghao) {
        this.baominghao = baominghao;
    }

    public String getHighschool_name() {
        return highschool_name;
    }

    public void setHighschool_name(String highschool_name) {
        this.highschool_name = highschool_name;
    }

    public String getTicketno() {
        return ticketno;
    }

    public void setTicketno(String ticketno) {
        this.ticketno = ticketno;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getReg_time() {
        return reg_time;
    }

    public void setReg_time(long reg_time) {
        this.reg_time = reg_time;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getTonken() {
        return tonken;
    }

    public void setTonken(String tonken) {
        this.tonken = tonken;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public int getYugufen() {
        return yugufen;
    }

    public void setYugufen(int yugufen) {
        this.yugufen = yugufen;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLuquSchoolPicRealPath() {
        return luquSchoolPicRealPath;
    }

    public void setLuquSchoolPicRealPath(String luquSchoolPicRealPath) {
        this.luquSchoolPicRealPath = luquSchoolPicRealPath;
    }

    public String getStudent_code() {
        return student_code;
    }

    public void setStudent_code(String student_code) {
        this.student_code = student_code;
    }

    public String getApp_showname() {
        return app_showname;
    }

    public void setApp_showname(String app_showname) {
        this.app_showname = app_showname;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getHighschool_id() {
        return highschool_id;
    }

    public void setHighschool_id(int highschool_id) {
        this.highschool_id = highschool_id;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getTarget_abroad() {
        return target_abroad;
    }

    public void setTarget_abroad(String target_abroad) {
        this.target_abroad = target_abroad;
    }

    /**
     * Returns the held instance itself, not a copy, so changes made to it show through the User.
     */
    public StudScore getStuScore() {
        return stuScore;
    }

    public void setStuScore(StudScore stuScore) {
        this.stuScore = stuScore;
    }

    /**
     * 1 文科，其他 2
     */
    public int getSubjectType() {
        // Putting the literal first means a null subject gives 2 instead of throwing; only the
        // exact text "文科" gives 1, so "文科 " with a trailing space, or any other subject, gives 2.
        return "文科".equals(subject) ? 1 : 2;
    }

}
