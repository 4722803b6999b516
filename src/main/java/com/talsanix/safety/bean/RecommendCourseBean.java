/*
 * Wraps a list of recommended courses as records plus a total count.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class RecommendCourseBean {

    private List<CourseBean> records;
    private int total;

    public List<CourseBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One course of that list, holding its name, id and image URL, all read-only.
     */
    public static class CourseBean {

        private String courseName;
        private String id;
        private String imageUrl;

        public String getCourseName() {
            return courseName;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
