/*
 * Read-only banner entry: image URL, an int linkMode with its link URL, and a message id and type.
 * No setters, so code here never assigns them.
 */
package com.talsanix.safety.bean;

public class BannerBean {

    private String imageUrl;
    private int linkMode;
    private String linkUrl;
    private String messageId;
    private String messageType;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }
}
