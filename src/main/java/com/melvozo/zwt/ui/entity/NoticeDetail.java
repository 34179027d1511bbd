/*
 * Plain holder of a notice's title, its time as a ready-made display string, and an unread count.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 招办推送（资讯）详情，也用作最新一条推送及其未读数
 */
public class NoticeDetail {
    private String title;
    private String createtimeString;
    /**
     * 0 when the server leaves it out, which reads as nothing unread.
     */
    private int noReadCount;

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

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }
}
