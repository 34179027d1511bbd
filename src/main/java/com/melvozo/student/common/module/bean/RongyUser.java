/*
 * Plain holder for one school admissions contact: the account, the school it belongs to, a display
 * name, a picture path and the question flag.
 */
package com.melvozo.student.common.module.bean;

/**
 * 学校的招生老师，have_question 为 1 表示有常见问题
 */
public class RongyUser {
    private int account_id;
    private int school_id;
    /**
     * Only 1 is given a meaning for this flag, and an int field reads 0 until set, so a contact
     * whose flag was never filled in reads as having no common questions.
     */
    private int have_question;
    private String name;
    private String picRealPath;
    private String school_name;

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getHave_question() {
        return have_question;
    }

    public void setHave_question(int have_question) {
        this.have_question = have_question;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

}
