/*
 * Holds one news item's id, title and creation time, the time kept as a ready-made string.
 */
package com.melvozo.student.common.module.bean;

/**
 * 学校资讯
 */
public class SchoolNews {
    private int id;
    private String title;
    /**
     * Being text, the time is shown as given and cannot be compared or sorted as a time without
     * parsing.
     */
    private String createtimeString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetimeString() {
        return createtimeString;
    }

    public void setCreatetimeString(String createtimeString) {
        this.createtimeString = createtimeString;
    }

}
