/*
 * Holds one expert's assessment and recommended majors as a plain bean with no logic. Eight of its
 * nine fields match the column list in the field comment. tea_picRealPath is the one extra, and
 * each getter returns exactly what its setter stored.
 */
package com.melvozo.student.common.module.bean;

public class ExpertOpinion {


    /**
     * `expert_opinion` TEXT COMMENT 专家意见,
     * `id` INT(11) NOT NULL AUTO_INCREMENT COMMENT '编号ID',
     * `reason` VARCHAR(500) COMMENT '分析评估内容',
     * `recommend` TEXT COMMENT '推荐专业',
     * `subjects` VARCHAR(10) COMMENT '物理和历史',
     * `tea_label` VARCHAR(10) COMMENT '标签',
     * `tea_name` VARCHAR(20) COMMENT '专家名称',
     * `tea_pic` VARCHAR(50) COMMENT '图片地址',
     */

    private String expert_opinion;
    /**
     * An int, so an opinion that was never given an id reads 0.
     */
    private int id;
    /**
     * setReason stores a string of any length, and this class does not check the length limits in
     * the column list for this field or any other VARCHAR field.
     */
    private String reason;
    private String recommend;
    private String subjects;
    private String tea_label;
    private String tea_name;
    private String tea_pic;
    /**
     * Not among the listed columns. Only its setter fills it, because nothing in this class
     * derives it from tea_pic.
     */
    private String tea_picRealPath;

    public String getExpert_opinion() {
        return expert_opinion;
    }

    public void setExpert_opinion(String expert_opinion) {
        this.expert_opinion = expert_opinion;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getTea_label() {
        return tea_label;
    }

    public void setTea_label(String tea_label) {
        this.tea_label = tea_label;
    }

    public String getTea_name() {
        return tea_name;
    }

    public void setTea_name(String tea_name) {
        this.tea_name = tea_name;
    }

    public String getTea_pic() {
        return tea_pic;
    }

    public void setTea_pic(String tea_pic) {
        this.tea_pic = tea_pic;
    }

    public String getTea_picRealPath() {
        return tea_picRealPath;
    }

    public void setTea_picRealPath(String tea_picRealPath) {
        this.tea_picRealPath = tea_picRealPath;
    }
}
