/*
 * One home carousel slide: the picture to show, its title, and where a tap leads, as chosen by
 * type.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 首页轮播图
 */
public class Banner {
    private String title;
    private String imgUrlRealPath;
    private String url;
    /**
     * 13 站内网页，100 资讯详情（item_id），其它 外部网页
     */
    private int type;
    /**
     * Stays 0 when the server omits it.
     */
    private int item_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrlRealPath() {
        return imgUrlRealPath;
    }

    public void setImgUrlRealPath(String imgUrlRealPath) {
        this.imgUrlRealPath = imgUrlRealPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }
}
