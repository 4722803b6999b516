/*
 * Holds per-paper question counts as ints and point values as floats, for a total and four kinds:
 * single, multi, trueFalse and subjective. The fields are package-private, so code in the same
 * package can read or write them without the accessors. Fields that are never set read 0 or 0.0f.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;

public class PaperNumAndPointBean implements Serializable {
    String paperId;
    /**
     * totalNumber is stored on its own and not summed from the four kinds. For example, 10 single,
     * 5 multi and 5 trueFalse questions give a totalNumber of 20 only if a caller sets it that
     * way.
     */
    int totalNumber;
    /**
     * Points are floats, so values like 0.1 are not exact: adding 0.1f ten times gives a sum
     * slightly off 1.0f, while halves such as 1.5 stay exact. Compare totals with a tolerance.
     */
    float totalPoint;
    int singleNumber;
    float singlePoint;
    int multiNumber;
    float multiPoint;
    int trueFalseNumber;
    float trueFalsePoint;
    int subjectiveNumber;
    float subjectivePoint;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public float getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(float totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getSingleNumber() {
        return singleNumber;
    }

    public void setSingleNumber(int singleNumber) {
        this.singleNumber = singleNumber;
    }

    public float getSinglePoint() {
        return singlePoint;
    }

    public void setSinglePoint(float singlePoint) {
        this.singlePoint = singlePoint;
    }

    public int getMultiNumber() {
        return multiNumber;
    }

    public void setMultiNumber(int multiNumber) {
        this.multiNumber = multiNumber;
    }

    public float getMultiPoint() {
        return multiPoint;
    }

    public void setMultiPoint(float multiPoint) {
        this.multiPoint = multiPoint;
    }

    public int getTrueFalseNumber() {
        return trueFalseNumber;
    }

    public void setTrueFalseNumber(int trueFalseNumber) {
        this.trueFalseNumber = trueFalseNumber;
    }

    public float getTrueFalsePoint() {
        return trueFalsePoint;
    }

    public void setTrueFalsePoint(float trueFalsePoint) {
        this.trueFalsePoint = trueFalsePoint;
    }

    public int getSubjectiveNumber() {
        return subjectiveNumber;
    }

    public void setSubjectiveNumber(int subjectiveNumber) {
        this.subjectiveNumber = subjectiveNumber;
    }

    public float getSubjectivePoint() {
        return subjectivePoint;
    }

    public void setSubjectivePoint(float subjectivePoint) {
        this.subjectivePoint = subjectivePoint;
    }
}
