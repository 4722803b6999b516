/*
 * Holds a user type and a platform string, both read-only.
 */
package com.talsanix.safety.bean;

public class UserBean {

    private String userType;
    private String platform;

    public String getUserType() {
        return userType;
    }

    public String getPlatform() {
        return platform;
    }
}
