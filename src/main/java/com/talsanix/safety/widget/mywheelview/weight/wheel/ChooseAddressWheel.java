/*
 * Keeps the full province list and reads the three wheels' selected indexes back into beans, so
 * the wheels' selections are the only record of what is picked. setProvince loads the province
 * names and cascades into fillCities and fillDistricts. Each of these must run after the wheel to
 * its left is set, since cityNames and districtNames read that wheel's index. defaultValue stores
 * names that applyDefault matches against the loaded lists, and the stored names are applied again
 * on every later setProvince. show dims the activity window, and the popup's dismiss listener
 * undims it.
 */
package com.talsanix.safety.widget.mywheelview.weight.wheel;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talsanix.safety.R;
import com.talsanix.safety.bean.CityBean;
import com.talsanix.safety.bean.DistrictBean;
import com.talsanix.safety.bean.ProvinceBean;
import com.talsanix.safety.databinding.ChooseCityLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择: a bottom popup (choose_city_layout) with province / city / district wheels. Turning a
 * wheel refills the wheels right of it; 确定 reports the three picks to OnAddressChangeListener.
 * defaultValue names the picks to start from; given before setProvince it waits for the data.
 */
public class ChooseAddressWheel {
    private final Activity activity;
    private final ChooseCityLayoutBinding binding;
    private final PopupWindow popupWindow;
    private List<ProvinceBean> provinces = new ArrayList<>();
    private OnAddressChangeListener onAddressChangeListener;
    /**
     * Province, city and district names from defaultValue; null until it is called.
     */
    private String[] defaultNames;

    public ChooseAddressWheel(Activity activity) {
        this.activity = activity;
        binding = ChooseCityLayoutBinding.inflate(activity.getLayoutInflater());
        // The true argument makes the popup focusable, so it gets touches and key events such as
        // back while it is shown.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popWindow_animation);
        // Cancel, confirm and an outside touch all close through dismiss, so this undoes the
        // dimming from show in each case.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));

        // Wheels report only selections made by touch, so refilling a wheel from code triggers no
        // listener. That is why fillCities refills the district wheel itself.
        binding.provinceWheel.setOnSelectListener(index -> fillCities(0));
        binding.cityWheel.setOnSelectListener(index -> fillDistricts(0));
        binding.cancelButton.setOnClickListener(v -> popupWindow.dismiss());
        binding.confirmButton.setOnClickListener(v -> {
            ProvinceBean province = currentProvince();
            CityBean city = currentCity();
            // Without a province or city (no data, or an empty wheel whose getSelectedIndex is
            // -1), nothing is reported but the popup still closes. A city with no districts
            // reports a null district.
            if (province != null && city != null && onAddressChangeListener != null) {
                onAddressChangeListener.onAddressChange(province, city, currentDistrict());
            }
            popupWindow.dismiss();
        });
    }

    public void setOnAddressChangeListener(OnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }

    public void setProvince(List<ProvinceBean> provinceList) {
        // A null list is treated as empty, which leaves all three wheels empty.
        provinces = provinceList != null ? provinceList : new ArrayList<>();
        binding.provinceWheel.setItems(provinceNames());
        fillCities(0);
        // Names given to defaultValue before any data arrived are applied now. They are also
        // reapplied on each later call.
        if (defaultNames != null) {
            applyDefault();
        }
    }

    public void defaultValue(String province, String city, String district) {
        defaultNames = new String[]{province, city, district};
        // With no provinces loaded yet, the province name is not found and applyDefault returns at
        // once, so the names wait for setProvince.
        applyDefault();
    }

    public void show(View v) {
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(v.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Names not found leave that wheel (and the ones right of it) at their first item.
     */
    private void applyDefault() {
        // If the province name is absent, none of the wheels change.
        int p = indexOfName(provinceNames(), defaultNames[0]);
        if (p < 0) {
            return;
        }
        // The province wheel must be set first, because cityNames reads it. Example: the province
        // is found at index 2 and the city name is missing, so fillCities(0) runs and the district
        // wheel starts at 0.
        binding.provinceWheel.setSelectedIndex(p);
        fillCities(Math.max(0, indexOfName(cityNames(), defaultNames[1])));
        // Runs after fillCities, which has already loaded the chosen city's districts. A missing
        // district name gives index 0.
        binding.districtWheel.setSelectedIndex(Math.max(0, indexOfName(districtNames(), defaultNames[2])));
    }

    private void fillCities(int selected) {
        // setItems resets the city wheel to index 0 before the requested selection is applied.
        binding.cityWheel.setItems(cityNames());
        binding.cityWheel.setSelectedIndex(selected);
        // The district list depends on the city just selected, so this must come after the city
        // wheel is set.
        fillDistricts(0);
    }

    private void fillDistricts(int selected) {
        binding.districtWheel.setItems(districtNames());
        binding.districtWheel.setSelectedIndex(selected);
    }

    private List<String> provinceNames() {
        List<String> names = new ArrayList<>();
        for (ProvinceBean p : provinces) {
            names.add(p.getName());
        }
        return names;
    }

    private List<String> cityNames() {
        List<String> names = new ArrayList<>();
        ProvinceBean province = currentProvince();
        if (province != null && province.getCityList() != null) {
            for (CityBean c : province.getCityList()) {
                names.add(c.getName());
            }
        }
        return names;
    }

    private List<String> districtNames() {
        List<String> names = new ArrayList<>();
        CityBean city = currentCity();
        if (city != null && city.getDistrictList() != null) {
            for (DistrictBean d : city.getDistrictList()) {
                names.add(d.getName());
            }
        }
        return names;
    }

    private static int indexOfName(List<String> names, String name) {
        // A null name never matches, even if the list holds a null entry.
        return name == null ? -1 : names.indexOf(name);
    }

    private ProvinceBean currentProvince() {
        int i = binding.provinceWheel.getSelectedIndex();
        // An out-of-range index, or -1 from an empty wheel, gives null. currentCity and
        // currentDistrict build on this.
        return i >= 0 && i < provinces.size() ? provinces.get(i) : null;
    }

    private CityBean currentCity() {
        ProvinceBean province = currentProvince();
        int i = binding.cityWheel.getSelectedIndex();
        return province != null && province.getCityList() != null && i >= 0 && i < province.getCityList().size()
                ? province.getCityList().get(i) : null;
    }

    private DistrictBean currentDistrict() {
        CityBean city = currentCity();
        int i = binding.districtWheel.getSelectedIndex();
        return city != null && city.getDistrictList() != null && i >= 0 && i < city.getDistrictList().size()
                ? city.getDistrictList().get(i) : null;
    }

    private void setBackgroundAlpha(float alpha) {
        // Window alpha below 1 dims the whole activity behind the popup: 0.5 in show, 1 on
        // dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
