/*
 * Plain data holder for a system notice: an int id, a title and a creation time kept as an
 * unparsed string, each set and read directly through its accessors.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 系统通知
 */
public class SysMsg {
    private int id;
    private String title;
    private String create_time;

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
