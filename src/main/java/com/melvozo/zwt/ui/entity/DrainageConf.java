/*
 * Holds two integer display settings, college_show and yl_show, with plain getters and setters and
 * no persistence or Parcel support.
 */
package com.melvozo.zwt.ui.entity;

public class DrainageConf {
    private int college_show;
    private int yl_show;

    public int getCollege_show() {
        return college_show;
    }

    public void setCollege_show(int college_show) {
        this.college_show = college_show;
    }

    public int getYl_show() {
        return yl_show;
    }

    public void setYl_show(int yl_show) {
        this.yl_show = yl_show;
    }
}
