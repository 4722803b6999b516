/*
 * One ranking row: rank as an int, plus name, head image URL and the integral kept as a string.
 */
package com.talsanix.safety.bean;

public class IntegralRankingBean {

    private int rank;
    private String name;
    private String headUrl;
    private String integral;

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIntegral() {
        return integral;
    }
}
