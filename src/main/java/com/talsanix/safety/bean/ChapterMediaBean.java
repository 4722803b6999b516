/*
 * Read-only holder of one media name; no setter assigns it.
 */
package com.talsanix.safety.bean;

public class ChapterMediaBean {

    private String mediaName;

    public String getMediaName() {
        return mediaName;
    }
}
