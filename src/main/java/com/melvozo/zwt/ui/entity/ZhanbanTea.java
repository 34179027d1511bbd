/*
 * Plain data holder with an int account id and three strings for picture, group name and recruit
 * type. Its accessors read and write the fields directly, and recruit_type stays text and is never
 * parsed.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 招办答疑的老师（招办组）
 */
public class ZhanbanTea {
    private int account_id;
    private String pic;
    private String group_name;
    private String recruit_type;

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getRecruit_type() {
        return recruit_type;
    }

    public void setRecruit_type(String recruit_type) {
        this.recruit_type = recruit_type;
    }
}
