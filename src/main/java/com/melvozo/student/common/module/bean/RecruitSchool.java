/*
 * Carries one school-level record as private fields with plain getters and setters, and also
 * serves as an item of a multi-type recycler list through the MultiItemEntity interface. The list
 * code can ask each object for its item type, and this class answers with a fixed value, so all
 * instances fall into one type whatever their field values. Fields start at Java defaults, 0 or
 * null, and change only through the setters.
 */
package com.melvozo.student.common.module.bean;

import com.melvozo.student.common.view.recycler.listener.MultiItemEntity;

/**
 * Shares most field names with RecruitMajor, but no common supertype links the two, so code
 * written against one does not accept the other.
 */
public class RecruitSchool implements MultiItemEntity {
    /**
     * Int fields read 0 until set, and the setters accept any value without checks.
     */
    private int bat;
    private int batch;
    private int collection_state;
    private int degree;
    private int id;
    private int is_rule;
    /**
     * logo and logoRealPath are stored separately; setting one leaves the other untouched.
     */
    private String logo;
    private String logoRealPath;
    private int major_id;
    private int major_type;
    private int match_state;
    private int recruit_num;
    private int school_id;
    private String school_name;
    private int school_num;
    private int score;
    private int score_min;
    private int subject_type;
    private int total_num;
    private int year;

    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_rule() {
        return is_rule;
    }

    public void setIs_rule(int is_rule) {
        this.is_rule = is_rule;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public int getMajor_type() {
        return major_type;
    }

    public void setMajor_type(int major_type) {
        this.major_type = major_type;
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    /**
     * school_name is the only String here besides the two logo fields, and it is null until set.
     */
    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getSchool_num() {
        return school_num;
    }

    public void setSchool_num(int school_num) {
        this.school_num = school_num;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore_min() {
        return score_min;
    }

    public void setScore_min(int score_min) {
        this.score_min = score_min;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Returns the constant 0 for every instance, so changing this value changes the type the list
     * code receives for all RecruitSchool objects at once.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
