/*
 * Holds three Serializable text values, codingStatus, codingTypes and cycleTimeStr, in
 * package-private fields with plain accessors and no parsing or checks.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;

/**
 * 安全教育记录编码状态
 */
public class SecurityInfoBean implements Serializable {

    String codingStatus;
    String codingTypes;
    /**
     * Kept as a String, so any time formatting is done before it is set, and the text is returned
     * unchanged.
     */
    String cycleTimeStr;

    public String getCodingStatus() {
        return codingStatus;
    }

    public void setCodingStatus(String codingStatus) {
        this.codingStatus = codingStatus;
    }

    public String getCodingTypes() {
        return codingTypes;
    }

    public void setCodingTypes(String codingTypes) {
        this.codingTypes = codingTypes;
    }

    public String getCycleTimeStr() {
        return cycleTimeStr;
    }

    public void setCycleTimeStr(String cycleTimeStr) {
        this.cycleTimeStr = cycleTimeStr;
    }
}
