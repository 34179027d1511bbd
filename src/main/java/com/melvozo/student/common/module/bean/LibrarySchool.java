/*
 * One row of the school library list: integer id, name, logo, the admissions flag and a batch
 * value kept as text.
 */
package com.melvozo.student.common.module.bean;

/**
 * 院校库中的学校，is_admissions 为 "1" 表示单招
 */
public class LibrarySchool {
    private int school_id;
    private String school_name;
    private String logo;
    /**
     * A string, so test it with "1".equals(...) to stay clear of null.
     */
    private String is_admissions;
    /**
     * Text here, unlike the int bat in MajorBat.
     */
    private String bat;

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIs_admissions() {
        return is_admissions;
    }

    public void setIs_admissions(String is_admissions) {
        this.is_admissions = is_admissions;
    }

    public String getBat() {
        return bat;
    }

    public void setBat(String bat) {
        this.bat = bat;
    }

}
