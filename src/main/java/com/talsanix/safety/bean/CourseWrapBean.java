/*
 * One page of CourseBean records plus an int total. total is held apart from records and never
 * checked against records.size(), so it can differ from the number of entries actually present.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class CourseWrapBean {

    private List<CourseBean> records;
    private int total;

    public List<CourseBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Read-only course with both name and courseName fields kept separately, and counts and score
     * held as strings that must be parsed before arithmetic.
     */
    public static class CourseBean {

        private String id;
        private String name;
        private String courseName;
        private String courseType;
        private String imageUrl;
        private String detailedInformation;
        private String upTime;
        private String studyNum;
        private String collectNum;
        private String score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDetailedInformation() {
            return detailedInformation;
        }

        public String getUpTime() {
            return upTime;
        }

        public String getStudyNum() {
            return studyNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getScore() {
            return score;
        }
    }
}
