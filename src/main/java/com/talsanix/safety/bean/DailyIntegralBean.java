/*
 * Read-only integral value and its time, both strings; no setters.
 */
package com.talsanix.safety.bean;

public class DailyIntegralBean {

    private String integral;
    private String integralTime;

    public String getIntegral() {
        return integral;
    }

    public String getIntegralTime() {
        return integralTime;
    }
}
