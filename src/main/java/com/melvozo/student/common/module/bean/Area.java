/*
 * Code and name pair for a region, built either empty or with both values at once.
 */
package com.melvozo.student.common.module.bean;

/**
 * 省市区
 */
public class Area {
    private String area_code;
    private String area_name;

    /**
     * Leaves both fields null until the setters are called.
     */
    public Area() {
    }

    public Area(String area_code, String area_name) {
        this.area_code = area_code;
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

}
