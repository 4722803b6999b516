/*
 * Holds one personal profile entry: an archival category and URL, start and end times and a learn
 * time, all strings and read-only here.
 */
package com.talsanix.safety.bean;

public class PersonalProfileBean {

    private String archivalCategory;
    private String archivalUrl;
    private String startTime;
    private String endTime;
    private String learnTime;

    public String getArchivalCategory() {
        return archivalCategory;
    }

    public String getArchivalUrl() {
        return archivalUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLearnTime() {
        return learnTime;
    }
}
