package com.talsanix.safety.bean;

public class CityBean {

    private String name;
    private String adCode;

    public String getName() {
        return name;
    }

    public String getAdCode() {
        return adCode;
    }
}
