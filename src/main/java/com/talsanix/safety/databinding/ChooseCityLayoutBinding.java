/*
 * Gives typed access to the choose_city_layout views: three MyWheelView instances for province,
 * city and district, plus cancel and confirm text views. The inflate overloads build the layout
 * and hand its root to bind. bind resolves all five children by id before it creates the holder,
 * so a returned binding never has a null field. The root must be a LinearLayout, because bind
 * casts it.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.mywheelview.weight.wheel.MyWheelView;

public final class ChooseCityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final MyWheelView cityWheel;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final MyWheelView districtWheel;

  @NonNull
  public final MyWheelView provinceWheel;

  private ChooseCityLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull MyWheelView cityWheel, @NonNull TextView confirmButton,
      @NonNull MyWheelView districtWheel, @NonNull MyWheelView provinceWheel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cityWheel = cityWheel;
    this.confirmButton = confirmButton;
    this.districtWheel = districtWheel;
    this.provinceWheel = provinceWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, city, confirm, district, province. The first null breaks
    // out here and leaves id on that view. For example, if city_wheel and district_wheel were both
    // absent, only city_wheel would be reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.city_wheel;
      MyWheelView cityWheel = ViewBindings.findChildViewById(rootView, id);
      if (cityWheel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.district_wheel;
      MyWheelView districtWheel = ViewBindings.findChildViewById(rootView, id);
      if (districtWheel == null) {
        break missingId;
      }

      id = R.id.province_wheel;
      MyWheelView provinceWheel = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheel == null) {
        break missingId;
      }

      return new ChooseCityLayoutBinding((LinearLayout) rootView, cancelButton, cityWheel,
          confirmButton, districtWheel, provinceWheel);
    }
    // id is the last one tried, which is the missing view, so the message points at the exact
    // child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
