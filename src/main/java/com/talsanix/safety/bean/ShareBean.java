/*
 * Holds an id, a title and a URL for sharing, all read-only.
 */
package com.talsanix.safety.bean;

public class ShareBean {

    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
