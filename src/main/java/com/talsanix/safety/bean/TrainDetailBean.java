/*
 * Holds the detail of one training: id, name, introduction, certificate name, a questions count
 * and start and end times. All are read-only strings, so callers must parse the count and the
 * times before any comparison or arithmetic.
 */
package com.talsanix.safety.bean;

public class TrainDetailBean {

    private String id;
    private String questionsNum;
    private String startTrainTime;
    private String endTrainTime;
    private String trainName;
    private String introduce;
    private String certificateName;

    public String getId() {
        return id;
    }

    public String getQuestionsNum() {
        return questionsNum;
    }

    public String getStartTrainTime() {
        return startTrainTime;
    }

    public String getEndTrainTime() {
        return endTrainTime;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCertificateName() {
        return certificateName;
    }
}
