/*
 * Binds the activity_train_introduction layout to typed fields. These are a title FrameLayout with
 * center, left and right image and text views, a SlidingTabLayout and a ViewPager. Callers obtain
 * an instance by inflating or by calling bind on an existing tree. bind checks eight ids in a
 * fixed order and either returns an instance with every field set or throws a NullPointerException
 * naming the first missing id. Linking the tab layout to the pager is left to the caller.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.talsanix.safety.R;

public final class ActivityTrainIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final ImageView rightImageview;

  /**
   * The resource id is sl_tabLayout with mixed case, which this field mirrors. Renaming the id in
   * the layout breaks the lookup in bind.
   */
  @NonNull
  public final SlidingTabLayout slTabLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Declared as the support ViewPager, so the train_vp element must be that class or a subclass.
   */
  @NonNull
  public final ViewPager trainVp;

  /**
   * Parameters follow the field order, with the root first. Only bind calls this, after every view
   * has been found.
   */
  private ActivityTrainIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView centerImageview, @NonNull TextView centerTextview,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull ImageView rightImageview, @NonNull SlidingTabLayout slTabLayout,
      @NonNull FrameLayout titleLayout, @NonNull ViewPager trainVp) {
    this.rootView = rootView;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.rightImageview = rightImageview;
    this.slTabLayout = slTabLayout;
    this.titleLayout = titleLayout;
    this.trainVp = trainVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root. The parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_train_introduction, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainIntroductionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the first id that was not found.
    int id;
    missingId: {
      // Lookups run from center_imageview to train_vp. If center_textview and train_vp are both
      // missing, center_textview is the one reported.
      id = R.id.center_imageview;
      ImageView centerImageview = ViewBindings.findChildViewById(rootView, id);
      if (centerImageview == null) {
        break missingId;
      }

      id = R.id.center_textview;
      TextView centerTextview = ViewBindings.findChildViewById(rootView, id);
      if (centerTextview == null) {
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

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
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

      id = R.id.train_vp;
      ViewPager trainVp = ViewBindings.findChildViewById(rootView, id);
      if (trainVp == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast fails with ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivityTrainIntroductionBinding((LinearLayout) rootView, centerImageview,
          centerTextview, leftImageview, leftTextview, rightImageview, slTabLayout, titleLayout,
          trainVp);
    }
    // Turns the stored id into a name like com.talsanix.safety:id/train_vp for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
