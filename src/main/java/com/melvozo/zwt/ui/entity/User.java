/*
 * Data holder for the signed-in student's profile, which LiteOrm stores in the "user" table; it
 * carries no logic of its own. Each private field has a matching getter and setter that read or
 * write it directly, with no validation or conversion. Region and school are each kept twice, once
 * as a code or id and once as a display name, and nothing here keeps the two halves of a pair
 * consistent.
 */
package com.melvozo.zwt.ui.entity;

import com.litesuits.orm.db.annotation.Table;

/**
 * 登录的学生用户，由服务端返回的user JSON映射，本地只保存一条
 */
@Table("user")
public class User {
    /**
     * Both id and account_id are plain ints that read 0 when never set, so a 0 cannot be told
     * apart from a missing value.
     */
    private int id;
    private int account_id;
    private String telphone;
    /**
     * The password is held exactly as the String that was set; no hashing or masking happens here.
     */
    private String password;
    private String name;
    private String nick_name;
    private String sex;
    private String picRealPath;
    /**
     * type is a bare int with no constants defined here; its meaning comes entirely from whoever
     * sets it.
     */
    private int type;
    /**
     * province, city and area each hold a code as a string beside a *_name field with display
     * text; setting one never updates the other.
     */
    private String province;
    private String province_name;
    private String city;
    private String city_name;
    private String area;
    private String area_name;
    private int highschool_id;
    private String highschool_name;
    /**
     * yugufen, years and integral are ints, so an absent value reads as 0 rather than null.
     */
    private int yugufen;
    /**
     * subject and target_abroad are free strings; nothing here checks them against a fixed set of
     * options.
     */
    private String subject;
    private int years;
    private String target_abroad;
    private int integral;
    /**
     * app_showname is stored as given and is not derived from name or nick_name.
     */
    private String app_showname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getHighschool_id() {
        return highschool_id;
    }

    public void setHighschool_id(int highschool_id) {
        this.highschool_id = highschool_id;
    }

    public String getHighschool_name() {
        return highschool_name;
    }

    public void setHighschool_name(String highschool_name) {
        this.highschool_name = highschool_name;
    }

    public int getYugufen() {
        return yugufen;
    }

    public void setYugufen(int yugufen) {
        this.yugufen = yugufen;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    public String getTarget_abroad() {
        return target_abroad;
    }

    public void setTarget_abroad(String target_abroad) {
        this.target_abroad = target_abroad;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getApp_showname() {
        return app_showname;
    }

    public void setApp_showname(String app_showname) {
        this.app_showname = app_showname;
    }
}
