/*
 * Read-only isExam and postStatus strings, the same pair ExamInfoBean carries; no setters.
 */
package com.talsanix.safety.bean;

public class ExamStateBean {

    private String isExam;
    private String postStatus;

    public String getIsExam() {
        return isExam;
    }

    public String getPostStatus() {
        return postStatus;
    }
}
