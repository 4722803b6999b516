/*
 * Describes one integral task: type, description and value strings, two counts (paramNumber and
 * finishNum), a finish time and the integral as text. Any comparison between the two counts is
 * left to callers, since nothing here makes it.
 */
package com.talsanix.safety.bean;

public class IntegralTaskBean {

    private String paramType;
    private String paramDesc;
    private String paramValue;
    private int paramNumber;
    private int finishNum;
    private String finishTime;
    private String integral;

    public String getParamType() {
        return paramType;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public String getParamValue() {
        return paramValue;
    }

    public int getParamNumber() {
        return paramNumber;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getIntegral() {
        return integral;
    }
}
