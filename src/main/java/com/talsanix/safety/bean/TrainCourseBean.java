/*
 * Describes one course of a training: id, name, title, two image fields, course and data types, an
 * isUp string, a learningState int and a status. All of these are read-only; only the checked
 * flag, false at first, is set from outside. Nothing here chooses between courseImage and
 * imageUrl, so callers decide which one to show.
 */
package com.talsanix.safety.bean;

public class TrainCourseBean {

    private String courseId;
    private String courseName;
    private String courseTitle;
    private String courseImage;
    private String imageUrl;
    private String courseType;
    private String dataType;
    private String isUp;
    private int learningState;
    private String status;
    private boolean checked;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getDataType() {
        return dataType;
    }

    public String getIsUp() {
        return isUp;
    }

    public int getLearningState() {
        return learningState;
    }

    public String getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
