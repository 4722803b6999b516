/*
 * Course media tree: a cover imageUrl and a list of chapters, each holding a list of
 * CourseLessonBean. Lessons carry id, chapter id, title, an int isEnd, a duration string and
 * AudioLinkBean media.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class CourseMediaDetail {

    private String imageUrl;
    private List<CourseChapterBean> courseChapterList;

    public String getImageUrl() {
        return imageUrl;
    }

    public List<CourseChapterBean> getCourseChapterList() {
        return courseChapterList;
    }

    /**
     * Shares its simple name with bean.CourseChapterBean; inside this file the nested class
     * shadows it, so outside code must qualify which one it means.
     */
    public static class CourseChapterBean {

        private List<CourseLessonBean> courseImgInfoVOList;

        public List<CourseLessonBean> getCourseImgInfoVOList() {
            return courseImgInfoVOList;
        }
    }

    public static class CourseLessonBean {

        private String id;
        private String chapterId;
        private String title;
        private int isEnd;
        private String mediaSumTime;
        private List<AudioLinkBean> medias;
        /**
         * first and last default to false and change only through their setters; nothing here
         * derives them from a lesson's position in its list.
         */
        private boolean first;
        private boolean last;

        public String getId() {
            return id;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getTitle() {
            return title;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public String getMediaSumTime() {
            return mediaSumTime;
        }

        /**
         * Replaces the duration that getMediaSumTime returns; no other field changes with it.
         */
        public void setMediaSumTime(String mediaSumTime) {
            this.mediaSumTime = mediaSumTime;
        }

        public List<AudioLinkBean> getMedias() {
            return medias;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
