/*
 * One page of ExamInfoBean records plus an int total, which is held apart from records and not
 * checked against records.size().
 */
package com.talsanix.safety.bean;

import java.util.List;

public class ExamInfoWrapBean {

    private List<ExamInfoBean> records;
    private int total;

    public List<ExamInfoBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Read-only exam record: id, category and post names, department, scores, creation and open
     * times, total and actual exam counts, answer duration, and the isExam and postStatus pair
     * also found in ExamStateBean. Every field is a String, so counts and durations need parsing
     * before arithmetic.
     */
    public static class ExamInfoBean {

        private String id;
        private String categoryName1;
        private String postName;
        private String deptName;
        private String testScores;
        private String createTime;
        private String examOpenTime;
        private String examTotalNum;
        private String realityExamNum;
        private String answerDurationTime;
        /**
         * Kept as a string like postStatus, so state checks compare text, not booleans or ints.
         */
        private String isExam;
        private String postStatus;

        public String getId() {
            return id;
        }

        public String getCategoryName1() {
            return categoryName1;
        }

        public String getPostName() {
            return postName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getTestScores() {
            return testScores;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExamOpenTime() {
            return examOpenTime;
        }

        public String getExamTotalNum() {
            return examTotalNum;
        }

        public String getRealityExamNum() {
            return realityExamNum;
        }

        public String getAnswerDurationTime() {
            return answerDurationTime;
        }

        public String getIsExam() {
            return isExam;
        }

        public String getPostStatus() {
            return postStatus;
        }
    }
}
