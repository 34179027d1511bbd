/*
 * Room entity for one function entry with a name, type, level, pay flag and picture, all held as
 * text. Room maps each private field through its getter and setter, so both must exist for any
 * added field.
 */
package com.melvozo.student.common.module.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class FunctionItem {
    /**
     * With autoGenerate, an id of 0 on insert tells Room to assign a new key, so new items should
     * leave id unset; a nonzero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String item_name;
    private String item_type;
    private String level;
    /**
     * A text flag rather than a boolean, so checks on it compare strings.
     */
    private String need_pay;
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
