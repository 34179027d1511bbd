/*
 * Holds one elective subject by its string code alone, which stays null until setCode is called.
 */
package com.melvozo.student.common.module.bean;

/**
 * 选科科目
 */
public class NewGaokaoSubject {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
