/*
 * Read-only city with name, adCode and its DistrictBean list; no setter fills the list, so it may
 * be null.
 */
package com.talsanix.safety.bean;

import java.util.List;

public class CityBean {

    private String name;
    private String adCode;
    private List<DistrictBean> districtList;

    public String getName() {
        return name;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
