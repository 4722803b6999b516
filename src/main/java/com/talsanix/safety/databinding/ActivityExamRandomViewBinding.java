/*
 * Gives typed access to the views of the activity_exam_random_view layout, whose RelativeLayout
 * root holds a ViewPager, a SlidingTabLayout and title views. Callers either inflate the layout
 * through inflate, which always ends in bind, or call bind on a tree they already inflated. bind
 * resolves every required view once, so callers can use the public fields without further lookups
 * or null checks.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talsanix.safety.R;

public final class ActivityExamRandomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager examVp;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final SlidingTabLayout slTabLayout;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityExamRandomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager examVp, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull SlidingTabLayout slTabLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.examVp = examVp;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.slTabLayout = slTabLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamRandomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamRandomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build the root's layout params
    // from the parent without adding it; the add happens below instead, and attachToParent true
    // needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_exam_random_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamRandomViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // id always holds the ID of the latest lookup, so a break names the view that failed: if
    // exam_vp is found but left_imageview is not, the message names left_imageview even when later
    // views are also absent.
    missingId: {
      id = R.id.exam_vp;
      ViewPager examVp = ViewBindings.findChildViewById(rootView, id);
      if (examVp == null) {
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

      id = R.id.sl_tabLayout;
      SlidingTabLayout slTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slTabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout; any other root type fails here with a
      // ClassCastException after all five lookups succeed.
      return new ActivityExamRandomViewBinding((RelativeLayout) rootView, examVp, leftImageview,
          leftTextview, slTabLayout, titleLayout);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // ":id/left_imageview" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
