/*
 * Carries one learning record: course, chapter, media and train ids, start and end times, a
 * learning time, a data type, a medium type and an isEnd marker, all as strings. Chapter id, id,
 * isEnd, learning time, medium type and train id have setters but no getters, so they cannot be
 * read back through this class. Getters cover the course id, both times, the data type and the
 * media id.
 */
package com.talsanix.safety.bean;

public class LearningRecordsBeen {

    private String courseInfoId;
    private String learnStartTime;
    private String learnEndTime;
    private String courseChapterId;
    private String dataType;
    private String id;
    /**
     * A string rather than a boolean, so whatever text the caller sets is stored unchecked.
     */
    private String isEnd;
    private String learningTime;
    private String mediaInfoId;
    private String mediumType;
    private String trainId;

    public String getCourseInfoId() {
        return courseInfoId;
    }

    public void setCourseInfoId(String courseInfoId) {
        this.courseInfoId = courseInfoId;
    }

    public String getLearnStartTime() {
        return learnStartTime;
    }

    public void setLearnStartTime(String learnStartTime) {
        this.learnStartTime = learnStartTime;
    }

    public String getLearnEndTime() {
        return learnEndTime;
    }

    public void setLearnEndTime(String learnEndTime) {
        this.learnEndTime = learnEndTime;
    }

    public void setCourseChapterId(String courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public void setLearningTime(String learningTime) {
        this.learningTime = learningTime;
    }

    public String getMediaInfoId() {
        return mediaInfoId;
    }

    public void setMediaInfoId(String mediaInfoId) {
        this.mediaInfoId = mediaInfoId;
    }

    public void setMediumType(String mediumType) {
        this.mediumType = mediumType;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }
}
