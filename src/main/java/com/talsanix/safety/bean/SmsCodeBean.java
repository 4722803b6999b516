/*
 * Carries the device id returned by getDeviceId, its only field.
 */
package com.talsanix.safety.bean;

public class SmsCodeBean {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
