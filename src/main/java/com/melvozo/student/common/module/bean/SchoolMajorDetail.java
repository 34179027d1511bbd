/*
 * Plain holder for one major that a school admits to: its name, school name, category, quota, two
 * states and a list of score records. It is not a Room entity, and each value, the list included,
 * is whatever was last set, with no copying or checking.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

/**
 * 学校的一个招生专业，major_type 1 本科；match_state 0 未测试 1 合适 2 无明显特征
 */
public class SchoolMajorDetail {
    private int id;
    /**
     * collection_state and match_state are bare ints; an unset match_state reads 0, which is the
     * untested state.
     */
    private int collection_state;
    private String major_name;
    private String school_name;
    private int major_type;
    private String psubject_name;
    /**
     * recruit_num is not checked, so 0 from an unset field cannot be told apart from a real quota
     * of 0.
     */
    private int recruit_num;
    private int match_state;
    private String nature_code;
    private String remark;
    /**
     * The list stays null until setMajor_scores is called, and the getter hands back the same list
     * instance, so changes made through it show up here.
     */
    private List<MajorScore> major_scores;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getMajor_type() {
        return major_type;
    }

    public void setMajor_type(int major_type) {
        this.major_type = major_type;
    }

    public String getPsubject_name() {
        return psubject_name;
    }

    public void setPsubject_name(String psubject_name) {
        this.psubject_name = psubject_name;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public String getNature_code() {
        return nature_code;
    }

    public void setNature_code(String nature_code) {
        this.nature_code = nature_code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<MajorScore> getMajor_scores() {
        return major_scores;
    }

    public void setMajor_scores(List<MajorScore> major_scores) {
        this.major_scores = major_scores;
    }

}
