/*
 * Binds the activity_main layout's two required children, a CommonTabLayout and a FrameLayout,
 * under a LinearLayout root. Inflation always goes through bind, which checks common_tablayout
 * before fl_change. If either is absent, bind throws NullPointerException naming the first one
 * missing.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.talsanix.safety.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTablayout;

  @NonNull
  public final FrameLayout flChange;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTablayout, @NonNull FrameLayout flChange) {
    this.rootView = rootView;
    this.commonTablayout = commonTablayout;
    this.flChange = flChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's own root comes back for bind.
    // Attaching, when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both ids are missing, common_tablayout is the one reported, since it is checked first.
      id = R.id.common_tablayout;
      CommonTabLayout commonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTablayout == null) {
        break missingId;
      }

      id = R.id.fl_change;
      FrameLayout flChange = ViewBindings.findChildViewById(rootView, id);
      if (flChange == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both children
      // were found.
      return new ActivityMainBinding((LinearLayout) rootView, commonTablayout, flChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
