/*
 * Chapter with id, content name and a ChapterMediaBean list; only mediaList has a setter, so it
 * alone can be replaced after creation.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class CourseChapterBean {

    private String id;
    private String contentName;
    private List<ChapterMediaBean> mediaList;

    public String getId() {
        return id;
    }

    public String getContentName() {
        return contentName;
    }

    public List<ChapterMediaBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<ChapterMediaBean> mediaList) {
        this.mediaList = mediaList;
    }
}
