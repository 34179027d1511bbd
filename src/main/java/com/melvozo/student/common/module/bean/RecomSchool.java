/*
 * Room entity caching a recommended school's id, name and logo path under its own generated row
 * key.
 */
package com.melvozo.student.common.module.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class RecomSchool {
    /**
     * The generated key, not id, is the primary key, so the same school id can be stored in
     * several rows; a key left at 0 is filled in by Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int key;
    private int id;
    private String logoRealPath;
    private String school_name;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

}
