/*
 * Carries one string value that callers read through the only getter.
 */
package com.talsanix.safety.bean;

public class GuideAdBean {

    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }
}
