/*
 * Room entity for one advertisement or banner entry: what to show (names, titles, image paths,
 * summary), where and in which order to show it, and where a tap leads (link, jump type and
 * target, goods and payment fields). Rows are keyed by a generated _id rather than by any id in
 * the data, so the same ad can be stored more than once. Fields are read and written only through
 * their getter and setter pairs, with no checking.
 */
package com.melvozo.student.common.module.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class SysAd {
    /**
     * Room treats an _id of 0 as unset on insert and replaces it with the next row id; the leading
     * underscore carries into the accessor names get_id and set_id.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;
    private int status;
    /**
     * show_order is text, so any sort on it is by characters: "10" comes before "9" unless the
     * values are padded to the same width.
     */
    private String show_order;
    private String name;
    private String title;
    private String img_url;
    private String imageRealPath;
    private String position;
    /**
     * item_id is a boxed Integer and may be null, unlike the int fields around it; unboxing a null
     * from getItem_id into an int throws NullPointerException.
     */
    private Integer item_id;
    private String link_url;
    private String type;
    private String type_name;
    private String summary;
    /**
     * create_time is a boxed Long, so an unset value is stored by Room as null rather than 0.
     */
    private Long create_time;
    private String province;
    /**
     * binner_type, binner_id, channel, url_type and jump_type are ints that read 0 when unset;
     * nothing here gives 0 or any other value a meaning.
     */
    private int binner_type;
    private int binner_id;
    private String goods_code;
    private String pay_way;
    private int channel;
    private int url_type;
    private int jump_type;
    private String jump_target;
    private String target_name;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShow_order() {
        return show_order;
    }

    public void setShow_order(String show_order) {
        this.show_order = show_order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImageRealPath() {
        return imageRealPath;
    }

    public void setImageRealPath(String imageRealPath) {
        this.imageRealPath = imageRealPath;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public Integer getItem_id() {
        return item_id;
    }

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getBinner_type() {
        return binner_type;
    }

    public void setBinner_type(int binner_type) {
        this.binner_type = binner_type;
    }

    public int getBinner_id() {
        return binner_id;
    }

    public void setBinner_id(int binner_id) {
        this.binner_id = binner_id;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_target() {
        return jump_target;
    }

    public void setJump_target(String jump_target) {
        this.jump_target = jump_target;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

}
