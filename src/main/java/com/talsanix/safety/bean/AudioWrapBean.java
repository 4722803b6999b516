/*
 * Groups a list of AudioLinkBean with a total duration. linkUrl and mediaSumTime are only read,
 * while imageUrl and type are only written, having setters but no getters.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class AudioWrapBean {

    private List<AudioLinkBean> linkUrl;
    private String mediaSumTime;
    private String imageUrl;
    private int type;

    public List<AudioLinkBean> getLinkUrl() {
        return linkUrl;
    }

    public String getMediaSumTime() {
        return mediaSumTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
