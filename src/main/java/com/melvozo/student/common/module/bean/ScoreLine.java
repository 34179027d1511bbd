/*
 * Holds one year's average, top and minimum scores plus the control line, all as ints.
 */
package com.melvozo.student.common.module.bean;

/**
 * 一年的分数线，0 表示没有数据
 */
public class ScoreLine {
    private int year;
    /**
     * Since int fields start at 0, a score that was never set already reads as no data, and a real
     * score of 0 cannot be told apart from a missing one.
     */
    private int score_avg;
    private int score_top;
    private int scove_min;
    private int controlline;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getScore_avg() {
        return score_avg;
    }

    public void setScore_avg(int score_avg) {
        this.score_avg = score_avg;
    }

    public int getScore_top() {
        return score_top;
    }

    public void setScore_top(int score_top) {
        this.score_top = score_top;
    }

    public int getScove_min() {
        return scove_min;
    }

    public void setScove_min(int scove_min) {
        this.scove_min = scove_min;
    }

    public int getControlline() {
        return controlline;
    }

    public void setControlline(int controlline) {
        this.controlline = controlline;
    }

}
