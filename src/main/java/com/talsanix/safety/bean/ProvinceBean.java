/*
 * Describes a province by name and adCode, with its list of CityBean entries, all read-only.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class ProvinceBean {

    private String name;
    private String adCode;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
