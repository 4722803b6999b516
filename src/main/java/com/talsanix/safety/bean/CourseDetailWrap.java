/*
 * Mutable pair joining one CourseWrapBean.CourseBean with one CourseOperationBean. Both start null
 * and are set separately, so readers must handle either being absent.
 */
package com.talsanix.safety.bean;

public class CourseDetailWrap {

    private CourseWrapBean.CourseBean courseBean;
    private CourseOperationBean courseOperation;

    public CourseWrapBean.CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseWrapBean.CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public CourseOperationBean getCourseOperation() {
        return courseOperation;
    }

    public void setCourseOperation(CourseOperationBean courseOperation) {
        this.courseOperation = courseOperation;
    }
}
