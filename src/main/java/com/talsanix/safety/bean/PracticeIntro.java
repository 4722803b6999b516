/*
 * Holds three Serializable text values, businessId, paperId and questionsNum, in package-private
 * fields with plain accessors. Because questionsNum is a String, a count arrives as text and must
 * be parsed wherever it is used as a number.
 */
package com.talsanix.safety.bean;

import java.io.Serializable;

public class PracticeIntro implements Serializable {
    String businessId;
    String paperId;
    String questionsNum;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getQuestionsNum() {
        return questionsNum;
    }

    public void setQuestionsNum(String questionsNum) {
        this.questionsNum = questionsNum;
    }
}
