/*
 * Serializable reference set: chapterId, id and trainId have setters and can be changed after
 * creation, while courseInfoId and type are read-only. All five are strings.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;

public class GraphInfoBean implements Serializable {

    private String chapterId;
    private String courseInfoId;
    private String id;
    private String trainId;
    private String type;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getCourseInfoId() {
        return courseInfoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrainId() {
        return trainId;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public String getType() {
        return type;
    }
}
