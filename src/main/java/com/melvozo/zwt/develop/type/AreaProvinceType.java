/*
 * Maps province-level region codes to their Chinese names and builds province option lists for a
 * user. Both lookups scan values() in declaration order. getCitys puts the user's own province
 * first, ahead of the rest.
 */
package com.melvozo.zwt.develop.type;

import com.melvozo.student.common.module.bean.User;
import com.melvozo.zwt.ui.entity.City;

import java.util.ArrayList;
import java.util.List;

public enum AreaProvinceType {

    B110000("110000", "北京市"),
    B120000("120000", "天津市"),
    B130000("130000", "河北省"),
    B140000("140000", "山西省"),
    B150000("150000", "内蒙古自治区"),
    B210000("210000", "辽宁省"),
    B220000("220000", "吉林省"),
    B230000("230000", "黑龙江省"),
    B310000("310000", "上海市"),
    B320000("320000", "江苏省"),
    B330000("330000", "浙江省"),
    B340000("340000", "安徽省"),
    B350000("350000", "福建省"),
    B360000("360000", "江西省"),
    B370000("370000", "山东省"),
    B410000("410000", "河南省"),
    B420000("420000", "湖北省"),
    B430000("430000", "湖南省"),
    B440000("440000", "广东省"),
    B450000("450000", "广西壮族自治区"),
    B460000("460000", "海南省"),
    B500000("500000", "重庆市"),
    B510000("510000", "四川省"),
    B520000("520000", "贵州省"),
    B530000("530000", "云南省"),
    B540000("540000", "西藏自治区"),
    B610000("610000", "陕西省"),
    B620000("620000", "甘肃省"),
    B630000("630000", "青海省"),
    B640000("640000", "宁夏回族自治区"),
    B650000("650000", "新疆维吾尔自治区"),
    B710000("710000", "台湾省"),
    B810000("810000", "香港特别行政区"),
    B820000("820000", "澳门特别行政区"),
    B990000("990000", "海外");


    private String code;
    private String name;

    AreaProvinceType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * The setters change the shared enum constant, so every later lookup in the JVM sees the new
     * code or name.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Linear exact match. An unknown or null code returns the empty string rather than null,
     * because equals(null) is false.
     */
    public static String getNameByCode(String code) {
        for (AreaProvinceType areaProvinceType : AreaProvinceType.values()) {
            if (areaProvinceType.getCode().equals(code)) {
                return areaProvinceType.getName();
            }
        }
        return "";
    }

    /**
     * With a null user all 35 constants come back in enum order. For a user with province
     * "330000", the other 34 come first, then (330000, user's name) is inserted at index 0, giving
     * 35. A province matching no code excludes nothing, giving 36.
     */
    public static List<City> getCitys(User user) {
        List<City> cities = new ArrayList<>();
        for (AreaProvinceType areaProvinceType : AreaProvinceType.values()) {
            // The null check short-circuits, so getProvince() is never called on a null user.
            if (user==null||!areaProvinceType.getCode().equals(user.getProvince()))
            cities.add(new City(areaProvinceType.getCode(), areaProvinceType.getName()));
        }
        if (user!=null){
            // The name is taken from the user record, not from the enum.
            cities.add(0,new City(user.getProvince(),user.getProvince_name()));
        }
        return cities;
    }
}
