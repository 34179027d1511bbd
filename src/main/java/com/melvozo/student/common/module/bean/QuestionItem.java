/*
 * Room entity that stores one question type as a pair of strings, keyed by a generated row id.
 */
package com.melvozo.student.common.module.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class QuestionItem {
    /**
     * Room treats an id of 0 as unset on insert and assigns the next row id, so a new item needs
     * no id of its own.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String question_type;
    private String question_typename;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getQuestion_typename() {
        return question_typename;
    }

    public void setQuestion_typename(String question_typename) {
        this.question_typename = question_typename;
    }

}
