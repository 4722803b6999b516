/*
 * Gives typed access to the activity_my_certificate_two layout under a LinearLayout root: an
 * IndicatorView from the com.zhpan library, a ViewPager, and title and count views. inflate builds
 * the tree and passes the root to bind, which looks up six ids in order. bind builds the binding
 * only when every id is found, so each public field is non-null; the first missing id ends bind
 * with a NullPointerException.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsanix.safety.R;
import com.zhpan.indicator.IndicatorView;

public final class ActivityMyCertificateTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView listCount;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ViewPager viewpage;

  private ActivityMyCertificateTwoBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull TextView listCount,
      @NonNull FrameLayout titleLayout, @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listCount = listCount;
    this.titleLayout = titleLayout;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCertificateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCertificateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the call returns the inflated root for bind
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_my_certificate_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, and the root remains added to
      // parent if bind then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCertificateTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // IndicatorView is looked up first, so when it is absent bind stops at once and reports
      // indicator_view even if other views are missing too.
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.left_imageview;
      ImageView leftImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftImageview == null) {
        break missingId;
      }

      id = R.id.left_textview;
      TextView leftTextview = ViewBindings.findChildViewById(rootView, id);
      if (leftTextview == null) {
        break missingId;
      }

      id = R.id.list_count;
      TextView listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other class throws ClassCastException
      // after all six lookups have passed.
      return new ActivityMyCertificateTwoBinding((LinearLayout) rootView, indicatorView,
          leftImageview, leftTextview, listCount, titleLayout, viewpage);
    }
    // Looks up the missing id's resource name, such as "com.talsanix.safety:id/viewpage", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing name, for example "Missing required view with
    // ID: com.talsanix.safety:id/list_count" when list_count is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
