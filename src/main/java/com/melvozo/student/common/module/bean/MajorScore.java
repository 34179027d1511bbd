/*
 * One year's admission scores for a major: average, highest and lowest, each a whole number. The
 * three are independent fields, and nothing here keeps the lowest at or below the average or the
 * average at or below the highest.
 */
package com.melvozo.student.common.module.bean;

/**
 * 专业一年的录取分数，0 表示没有数据
 */
public class MajorScore {
    private int year;
    private int avg_score;
    private int max_score;
    private int min_score;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(int avg_score) {
        this.avg_score = avg_score;
    }

    public int getMax_score() {
        return max_score;
    }

    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    public int getMin_score() {
        return min_score;
    }

    public void setMin_score(int min_score) {
        this.min_score = min_score;
    }

}
