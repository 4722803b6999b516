/*
 * Serializable exam paper: id is read-only, totalNumber write-only with no getter, and totalPoint
 * a String that can be both read and set.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;

public class ExaminationPaperBean implements Serializable {

    private String id;
    private int totalNumber;
    private String totalPoint;

    public String getId() {
        return id;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }
}
