/*
 * Plain mutable holder that groups two single ParagraphScorePart references, a list of
 * ParagraphScorePart, a list of ParagraphBat, an int score range and a province string. It has no
 * logic beyond getters and setters, so whoever builds it must fill each field.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

public class Paragraph {

    private ParagraphScorePart userScorePart;
    /**
     * maxScore and minScore stay 0 until set, and the class does not enforce minScore <= maxScore.
     */
    private int maxScore;
    private int minScore;
    private ParagraphScorePart maxScorePart;
    private String province;
    /**
     * Both list setters keep the caller's list object itself, so later changes to that list show
     * through the getters, and an unset list stays null.
     */
    private List<ParagraphBat> batDatas;
    private List<ParagraphScorePart> scoreParts;

    public ParagraphScorePart getUserScorePart() {
        return userScorePart;
    }

    public void setUserScorePart(ParagraphScorePart userScorePart) {
        this.userScorePart = userScorePart;
    }

    public List<ParagraphBat> getBatDatas() {
        return batDatas;
    }

    public void setBatDatas(List<ParagraphBat> batDatas) {
        this.batDatas = batDatas;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getMinScore() {
        return minScore;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public List<ParagraphScorePart> getScoreParts() {
        return scoreParts;
    }

    public void setScoreParts(List<ParagraphScorePart> scoreParts) {
        this.scoreParts = scoreParts;
    }

    public ParagraphScorePart getMaxScorePart() {
        return maxScorePart;
    }

    public void setMaxScorePart(ParagraphScorePart maxScorePart) {
        this.maxScorePart = maxScorePart;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


}
