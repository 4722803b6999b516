package com.talsanix.safety.widget.mywheelview.weight.wheel;

import com.talsanix.safety.bean.CityBean;
import com.talsanix.safety.bean.DistrictBean;
import com.talsanix.safety.bean.ProvinceBean;

/**
 * The region confirmed in ChooseAddressWheel; currentArea is null for a city without districts.
 */
public interface OnAddressChangeListener {
    void onAddressChange(ProvinceBean currentProvince, CityBean currentCity, DistrictBean currentArea);
}
