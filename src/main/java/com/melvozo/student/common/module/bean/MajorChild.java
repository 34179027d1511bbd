/*
 * One major in a category with its recruit count and year; its natural order puts larger recruit
 * counts first.
 */
package com.melvozo.student.common.module.bean;

/**
 * 招生专业，按招生人数从多到少排序
 */
public class MajorChild implements Comparable<MajorChild> {
    private int id;
    private String major_name;
    private int recruit_num;
    private int year;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int compareTo(MajorChild o) {
        // Arguments are swapped to sort descending: 30 against 10 gives compare(10, 30) = -1, so
        // 30 comes first. Integer.compare avoids the overflow a subtraction could hit, and equal
        // counts return 0 whatever the names or ids.
        return Integer.compare(o.recruit_num, recruit_num);
    }

}
