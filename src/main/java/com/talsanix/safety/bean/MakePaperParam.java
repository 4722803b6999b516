/*
 * Holds Serializable text fields: an id, a department id and name, a post id, an examination name,
 * a score and a size for each of four groups named mc, mcq, tof and zg, plus testScores and
 * totalSize. Every value, the numeric-looking ones included, is a String that is stored and
 * returned unchanged. Any parsing and any handling of blank or null values is left to the code
 * that reads it.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it and stops older serialized instances from being read back.
 */
public class MakePaperParam implements Serializable {
    private String id;
    private String deptId;
    private String deptName;
    private String postId;
    private String examinationName;
    /**
     * Each group's score and size form a pair, but every field is set on its own. Nothing here
     * checks that the group sizes add up to totalSize or that the scores add up to testScores.
     */
    private String mcScores;
    private String mcSize;
    private String mcqScores;
    private String mcqSize;
    private String tofScores;
    private String tofSize;
    private String zgScores;
    private String zgSize;
    private String testScores;
    private String totalSize;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getExaminationName() {
        return examinationName;
    }

    public void setExaminationName(String examinationName) {
        this.examinationName = examinationName;
    }

    public String getMcScores() {
        return mcScores;
    }

    public void setMcScores(String mcScores) {
        this.mcScores = mcScores;
    }

    public String getMcSize() {
        return mcSize;
    }

    public void setMcSize(String mcSize) {
        this.mcSize = mcSize;
    }

    public String getMcqScores() {
        return mcqScores;
    }

    public void setMcqScores(String mcqScores) {
        this.mcqScores = mcqScores;
    }

    public String getMcqSize() {
        return mcqSize;
    }

    public void setMcqSize(String mcqSize) {
        this.mcqSize = mcqSize;
    }

    public String getTofScores() {
        return tofScores;
    }

    public void setTofScores(String tofScores) {
        this.tofScores = tofScores;
    }

    public String getTofSize() {
        return tofSize;
    }

    public void setTofSize(String tofSize) {
        this.tofSize = tofSize;
    }

    public String getZgScores() {
        return zgScores;
    }

    public void setZgScores(String zgScores) {
        this.zgScores = zgScores;
    }

    public String getZgSize() {
        return zgSize;
    }

    public void setZgSize(String zgSize) {
        this.zgSize = zgSize;
    }

    public String getTestScores() {
        return testScores;
    }

    public void setTestScores(String testScores) {
        this.testScores = testScores;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }
}
