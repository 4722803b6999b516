/*
 * Pairs a public file path with an uploaded flag that starts false until setUploaded changes it.
 */
package com.talsanix.safety.bean;

public class ImageBean {

    public String filePath;
    private boolean uploaded;

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
