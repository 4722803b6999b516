package com.talsanix.safety.bean;

public class TrainDetailBean {

    private String id;
    private String questionsNum;
    private String startTrainTime;

    public String getId() {
        return id;
    }

    public String getQuestionsNum() {
        return questionsNum;
    }

    public String getStartTrainTime() {
        return startTrainTime;
    }
}
