/*
 * Holds hour, min and integral values as strings, read-only, which callers must parse before using
 * them as numbers.
 */
package com.talsanix.safety.bean;

public class StudyIntegralBean {

    private String hour;
    private String min;
    private String integral;

    public String getHour() {
        return hour;
    }

    public String getMin() {
        return min;
    }

    public String getIntegral() {
        return integral;
    }
}
