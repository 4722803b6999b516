/*
 * Describes an app version: a numeric appCode, a version string, an appUrl, an isForce string and
 * update text, all read-only.
 */
package com.talsanix.safety.bean;

public class VersionBean {

    private int appCode;
    private String appVersion;
    private String appUrl;
    private String isForce;
    private String updateInfo;

    public int getAppCode() {
        return appCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }
}
