/*
 * Read-only pair of a media link and its duration text; nothing here sets either.
 */
package com.talsanix.safety.bean;

public class AudioLinkBean {

    private String link;
    private String mediaTime;

    public String getLink() {
        return link;
    }

    public String getMediaTime() {
        return mediaTime;
    }
}
