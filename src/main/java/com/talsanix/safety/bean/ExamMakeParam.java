/*
 * Write-only parameters for creating an exam: department and post ids with names, base score,
 * answer duration, open time, paper id and a list of users. No getters exist, so the class never
 * reads these back.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class ExamMakeParam {

    private String deptId;
    private String deptName;
    private String postId;
    private String postName;
    /**
     * Score, duration and open time are strings, so callers must format numbers and times as text
     * before setting them.
     */
    private String baseScore;
    private String answerDurationTime;
    private String examOpenTime;
    private String examinationPaperId;
    /**
     * Stores the given list itself, whole ChildrenBean objects with their selected flags, not just
     * ids.
     */
    private List<EnterpriseBean.ChildrenBean> users;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setBaseScore(String baseScore) {
        this.baseScore = baseScore;
    }

    public void setAnswerDurationTime(String answerDurationTime) {
        this.answerDurationTime = answerDurationTime;
    }

    public void setExamOpenTime(String examOpenTime) {
        this.examOpenTime = examOpenTime;
    }

    public void setExaminationPaperId(String examinationPaperId) {
        this.examinationPaperId = examinationPaperId;
    }

    public void setUsers(List<EnterpriseBean.ChildrenBean> users) {
        this.users = users;
    }
}
