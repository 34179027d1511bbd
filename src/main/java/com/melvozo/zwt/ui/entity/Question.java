package com.melvozo.zwt.ui.entity;

import java.util.List;

/**
 * One question of the personality test, read from the asset m_examination.
 */
public class Question {
    private String question;
    private List<Answer> answers;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }
}
