/*
 * Binds the activity_guide layout, a ConstraintLayout root holding a ViewPager, a TextView, a
 * LinearLayout and three untyped views, to public final fields. The inflate methods inflate the
 * layout and delegate to bind. bind fetches the six children by id and builds the binding, or
 * throws an exception naming the first id that is missing.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsanix.safety.R;

public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Taken from bind's argument by a cast, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bots;

  @NonNull
  public final TextView guideBtn;

  @NonNull
  public final ViewPager guidePager;

  /**
   * Typed as plain View, so bind accepts any widget class placed at these ids without a cast
   * failure.
   */
  @NonNull
  public final View one;

  @NonNull
  public final View three;

  @NonNull
  public final View two;

  /**
   * Parameters follow the alphabetical order of the ids, so three comes before two. Both are View,
   * so passing them the other way round would compile but bind the wrong views.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bots,
      @NonNull TextView guideBtn, @NonNull ViewPager guidePager, @NonNull View one,
      @NonNull View three, @NonNull View two) {
    this.rootView = rootView;
    this.bots = bots;
    this.guideBtn = guideBtn;
    this.guidePager = guidePager;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so the binding's root is the inflated view and not
   * parent. A true attachToParent still needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bots;
      LinearLayout bots = ViewBindings.findChildViewById(rootView, id);
      if (bots == null) {
        break missingId;
      }

      id = R.id.guide_btn;
      TextView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guide_pager;
      ViewPager guidePager = ViewBindings.findChildViewById(rootView, id);
      if (guidePager == null) {
        break missingId;
      }

      // Lookups run in this same alphabetical order, so when several views are missing only the
      // first in that order is reported.
      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, bots, guideBtn, guidePager, one,
          three, two);
    }
    // Reports the id left in place by the break. Example: if bots and guide_btn are found but
    // guide_pager is not, the message names R.id.guide_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
