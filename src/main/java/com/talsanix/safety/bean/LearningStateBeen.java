/*
 * Holds chapter, course, course type, id, isPasued and train strings, all write-only through
 * setters. It implements Serializable, and every field is a String, which is itself serializable,
 * so the object can go through Java serialization.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;

public class LearningStateBeen implements Serializable {

    private String chapterId;
    private String courseInfoId;
    private String courseType;
    private String id;
    private String isPasued;
    private String trainId;

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCourseInfoId(String courseInfoId) {
        this.courseInfoId = courseInfoId;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPasued(String isPasued) {
        this.isPasued = isPasued;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }
}
