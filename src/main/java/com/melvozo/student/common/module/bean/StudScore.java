/*
 * Room entity for one score record of a student, keyed by the id it arrives with. StuScore
 * subclasses it without adding anything, and User holds one instance in memory outside its own
 * table.
 */
package com.melvozo.student.common.module.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class StudScore {
    private String descr;
    private int edit_type;
    /**
     * The key is not generated, so id must be set before insert; two records that both keep the
     * default 0 would claim the same row.
     */
    @PrimaryKey
    private int id;
    /**
     * precedence, score and type_id are plain ints with no range check, and an unset score reads
     * 0.
     */
    private int precedence;
    private int score;
    private int stu_id;
    private String title;
    private int type;
    private int type_id;

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getEdit_type() {
        return edit_type;
    }

    public void setEdit_type(int edit_type) {
        this.edit_type = edit_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrecedence() {
        return precedence;
    }

    public void setPrecedence(int precedence) {
        this.precedence = precedence;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStu_id() {
        return stu_id;
    }

    public void setStu_id(int stu_id) {
        this.stu_id = stu_id;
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

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

}
