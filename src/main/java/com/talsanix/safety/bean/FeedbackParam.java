package com.talsanix.safety.bean;

import java.util.List;

/**
 * Body of Api.submitFeedback, filled by FeedbackActivity. images holds the OBS URLs of the
 * uploaded pictures.
 */
public class FeedbackParam {
    private String type;
    private String content;
    private String contact;
    private List<String> images;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
