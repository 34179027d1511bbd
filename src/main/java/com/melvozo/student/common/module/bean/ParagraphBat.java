/*
 * Pairs a batName string with an int score; batName is null and score is 0 until the setters run.
 */
package com.melvozo.student.common.module.bean;

public class ParagraphBat {

    private String batName;
    private int score;

    public String getBatName() {
        return batName;
    }

    public void setBatName(String batName) {
        this.batName = batName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

}
