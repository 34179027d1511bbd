/*
 * Defines three fixed user categories, each pairing a numeric code with a Chinese label, with
 * static lookups by code.
 */
package com.melvozo.zwt.ui.entity;

import java.util.HashMap;

public enum  UserType {
    normal(1, "普通用户"),
    vip(2, "会员"),
    test(3, "测试");
    public int code;
    public String type;

    UserType(Integer code, String type) {
        this.code = code;
        this.type = type;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static String getTypeName(int code) {
        for (UserType userType : UserType.values()) {
            // getCode() returns an Integer that is unboxed here, so the match is numeric; an
            // unknown code such as 4 yields an empty string.
            if (userType.getCode() == code) {
                return userType.getType();
            }
        }
        return "";
    }
    public static int getCodeValue(int code){
        for (UserType userType : UserType.values()) {
            // Echoes a known code, so 2 gives 2, while an unknown code falls through to -1.
            if (userType.getCode() == code) {
                return userType.getCode();
            }
        }
        return -1;
    }
    public static HashMap<Integer, String> getJsonMap() {
        HashMap<Integer, String> map = new HashMap<>();
        for (UserType type : UserType.values()) {
            map.put(type.getCode(), type.getType());
        }
        return map;
    }
}
