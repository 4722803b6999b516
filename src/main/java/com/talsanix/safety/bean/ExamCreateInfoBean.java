/*
 * Read-only answer-paper id and handPaper flag; no setters, so handPaper stays false unless set by
 * reflection.
 */
package com.talsanix.safety.bean;

public class ExamCreateInfoBean {

    private String answerPaperId;
    private boolean handPaper;

    public String getAnswerPaperId() {
        return answerPaperId;
    }

    public boolean isHandPaper() {
        return handPaper;
    }
}
