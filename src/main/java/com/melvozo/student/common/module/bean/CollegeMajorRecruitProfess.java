/*
 * Holds one major from an enrollment outline as a string id and a name. Both stay null until their
 * setters run, and neither field is checked.
 */
package com.melvozo.student.common.module.bean;

/**
 * 专业招生大纲 job 子课程
 */
public class CollegeMajorRecruitProfess {

    private String id;                          // id编号
    private String professName;                 // 招生的专业

    public String getProfessName() {
        return professName;
    }

    public void setProfessName(String professName) {
        this.professName = professName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
