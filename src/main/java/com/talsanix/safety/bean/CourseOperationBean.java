/*
 * Read-only per-course figures: score, number, upvote flag and count, collect flag, user score and
 * studyOver. All are strings, flags included, so they are compared as text rather than booleans.
 * No setters.
 */
package com.talsanix.safety.bean;

public class CourseOperationBean {

    private String score;
    private String number;
    private String isUpvote;
    private String upvoteSize;
    private String isCollect;
    private String userScore;
    private String studyOver;

    public String getScore() {
        return score;
    }

    public String getNumber() {
        return number;
    }

    public String getIsUpvote() {
        return isUpvote;
    }

    public String getUpvoteSize() {
        return upvoteSize;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getUserScore() {
        return userScore;
    }

    public String getStudyOver() {
        return studyOver;
    }
}
