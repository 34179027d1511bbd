/*
 * Pairs a major's description text with one ExpertOpinion object. The opinion is stored by
 * reference, and either field stays null until it is set.
 */
package com.melvozo.student.common.module.bean;

public class MajorDescribe {
    private String describe;
    private ExpertOpinion expertOpinion;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public ExpertOpinion getExpertOpinion() {
        return expertOpinion;
    }

    public void setExpertOpinion(ExpertOpinion expertOpinion) {
        this.expertOpinion = expertOpinion;
    }
}
