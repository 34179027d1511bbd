package com.melvozo.zwt.ui.entity;

/**
 * One choice of a test question; score is the letter it counts for.
 */
public class Answer {
    private String answer;
    private String score;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
