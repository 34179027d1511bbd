/*
 * One school as several lists show it: name, logo, province, remark, tags, batch, and whether the
 * user follows it. Two ids are kept, id and school_id, and each is set on its own. Nothing here
 * links them, so callers must pick the one their request needs.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 院校（推荐院校、联想列表、专业的在招院校）
 */
public class School {
    private int id;
    private int school_id;
    private String school_name;
    private String logoRealPath;
    private String province_name;
    private String remark;
    /**
     * 标签，以逗号、分号或空格分隔
     */
    private String tag;
    /**
     * 批次
     */
    private int bat;
    /**
     * 是否已关注
     */
    private boolean is_att;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * An int here, unlike the String bat of HotCollege.
     */
    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    /**
     * The getter repeats the is prefix because the field itself is named is_att; it returns false
     * when the value is never set.
     */
    public boolean isIs_att() {
        return is_att;
    }

    public void setIs_att(boolean is_att) {
        this.is_att = is_att;
    }
}
