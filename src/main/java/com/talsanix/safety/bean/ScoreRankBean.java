/*
 * Holds one row of exam-result data: ids, a registration number, status codes, a name and phone,
 * scores as text, an int rankings value and two boolean flags. The class only stores values.
 * notPass and showPassLine are never derived from the scores here, so whoever fills the bean must
 * set them, and they read false until then.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;

public class ScoreRankBean implements Serializable {
    /**
     * Scores are Strings, so sorting them as text puts them in the wrong order: "9" sorts after
     * "10". Parse them before comparing, and expect parse errors on blank or null values.
     */
    String baseScore;
    String examInfoId;
    String examRegistrationNum;
    String isExam;
    String markingStatus;
    String markingType;
    String name;
    String phone;
    String postStatus;
    /**
     * Reads 0 until set. Nothing here keeps rankings in step with testScores.
     */
    int rankings;
    String testScores;

    /**
     * The boolean getters use the is prefix, so bean-based tools name these properties notPass and
     * showPassLine.
     */
    boolean notPass;
    boolean showPassLine;

    public String getBaseScore() {
        return baseScore;
    }

    public void setBaseScore(String baseScore) {
        this.baseScore = baseScore;
    }

    public String getExamInfoId() {
        return examInfoId;
    }

    public void setExamInfoId(String examInfoId) {
        this.examInfoId = examInfoId;
    }

    public String getExamRegistrationNum() {
        return examRegistrationNum;
    }

    public void setExamRegistrationNum(String examRegistrationNum) {
        this.examRegistrationNum = examRegistrationNum;
    }

    public String getIsExam() {
        return isExam;
    }

    public void setIsExam(String isExam) {
        this.isExam = isExam;
    }

    public String getMarkingStatus() {
        return markingStatus;
    }

    public void setMarkingStatus(String markingStatus) {
        this.markingStatus = markingStatus;
    }

    public String getMarkingType() {
        return markingType;
    }

    public void setMarkingType(String markingType) {
        this.markingType = markingType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(String postStatus) {
        this.postStatus = postStatus;
    }

    public int getRankings() {
        return rankings;
    }

    public void setRankings(int rankings) {
        this.rankings = rankings;
    }

    public String getTestScores() {
        return testScores;
    }

    public void setTestScores(String testScores) {
        this.testScores = testScores;
    }
    public boolean isNotPass() {
        return notPass;
    }

    public void setNotPass(boolean notPass) {
        this.notPass = notPass;
    }

    public boolean isShowPassLine() {
        return showPassLine;
    }

    public void setShowPassLine(boolean showPassLine) {
        this.showPassLine = showPassLine;
    }
}
