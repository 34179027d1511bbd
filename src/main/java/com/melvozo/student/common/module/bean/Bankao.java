/*
 * Room entity storing one content item: title, intro, image and video addresses, a web link, a
 * display time as text, and integer flags for its type, ad status and collected status. Room
 * reaches each private field through its getter and setter pair, so a new field needs both to be
 * stored.
 */
package com.melvozo.student.common.module.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Bankao {
    /**
     * The key is not generated, so the id that comes with the item is kept and two items with the
     * same id map to the same row.
     */
    @PrimaryKey
    private int id;
    private String img_url;
    private String intro;
    /**
     * isAd is camel case while its neighbours use underscores; field names become column names as
     * written, so renaming one changes the table.
     */
    private int isAd;
    private int is_collectioned;
    private String title;
    private int type;
    private String video_url;
    private String http_link;
    private String create_timeCN;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public int getIs_collectioned() {
        return is_collectioned;
    }

    public void setIs_collectioned(int is_collectioned) {
        this.is_collectioned = is_collectioned;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getHttp_link() {
        return http_link;
    }

    public void setHttp_link(String http_link) {
        this.http_link = http_link;
    }

    public String getCreate_timeCN() {
        return create_timeCN;
    }

    public void setCreate_timeCN(String create_timeCN) {
        this.create_timeCN = create_timeCN;
    }

}
