/*
 * Room entity row that stores one string value under a string key, with an integer id that Room
 * generates.
 */
package com.melvozo.student.common.module.bean.tab;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class Configure {
    /**
     * A new row leaves this at 0, so Room assigns the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;
    private String key;
    private String value;

    public Configure() {
    }

    /**
     * Room skips this constructor and builds loaded rows through the empty one and the setters.
     */
    @Ignore
    public Configure(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
