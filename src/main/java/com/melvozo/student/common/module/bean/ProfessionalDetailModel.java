/*
 * Plain mutable holder for a c_code, type_name, lv, type_describe and work_task. Unlike
 * ProfessionModel it has no child list and does not implement Parcelable. Its strings stay null
 * and lv stays 0 until the setters run.
 */
package com.melvozo.student.common.module.bean;

//职业详情类
public class ProfessionalDetailModel {
    private String c_code;
    private String type_describe;
    private String type_name;
    private int lv;
    private String work_task;

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public String getType_describe() {
        return type_describe;
    }

    public void setType_describe(String type_describe) {
        this.type_describe = type_describe;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public String getWork_task() {
        return work_task;
    }

    public void setWork_task(String work_task) {
        this.work_task = work_task;
    }
}
