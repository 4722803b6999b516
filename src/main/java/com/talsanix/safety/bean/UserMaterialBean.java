/*
 * Holds a name, an idCard string and a creation time, all read-only.
 */
package com.talsanix.safety.bean;

public class UserMaterialBean {

    private String name;
    private String idCard;
    private String createTime;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCreateTime() {
        return createTime;
    }
}
