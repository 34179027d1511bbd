/*
 * Holds one invitation entry as a phone number string and an int time, read and written only
 * through plain getters and setters.
 */
package com.melvozo.student.common.module.bean;

/**
 * 邀请界面邀请信息
 */
public class Activation {

    private String telphone;
    private int time;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
