/*
 * Bundles a total and a daily integral, both as strings, with the list of integral tasks read
 * through getAidList.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class IntegralWrapBean {

    private String totalIntegral;
    private String dayIntegral;
    private List<IntegralTaskBean> aidList;

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public String getDayIntegral() {
        return dayIntegral;
    }

    public List<IntegralTaskBean> getAidList() {
        return aidList;
    }
}
