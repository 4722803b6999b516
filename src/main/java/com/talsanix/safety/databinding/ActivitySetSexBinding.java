/*
 * Binds the activity_set_sex layout: three option groups named male, female and unknown, each with
 * a LinearLayout and an ImageView field, a complete TextView, and a FrameLayout title area with
 * left, center and right image and text slots. inflate builds the tree and calls bind. bind
 * resolves the fourteen ids in order and leaves the labeled block at the first one that is absent,
 * so only a full set reaches the private constructor. The instance never changes after
 * construction, and getRoot returns the top LinearLayout.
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

import com.talsanix.safety.R;

public final class ActivitySetSexBinding implements ViewBinding {
  /**
   * The whole inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  /**
   * femaleChk, maleChk and unknownChk are plain ImageViews, which are not Checkable, so this
   * binding holds no checked state and only gives access to the views.
   */
  @NonNull
  public final ImageView femaleChk;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final ImageView maleChk;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final TextView rightTextview;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView unknownChk;

  @NonNull
  public final LinearLayout unknownLayout;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivitySetSexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComplete,
      @NonNull ImageView centerImageview, @NonNull TextView centerTextview,
      @NonNull ImageView femaleChk, @NonNull LinearLayout femaleLayout,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview, @NonNull ImageView maleChk,
      @NonNull LinearLayout maleLayout, @NonNull ImageView rightImageview,
      @NonNull TextView rightTextview, @NonNull FrameLayout titleLayout,
      @NonNull ImageView unknownChk, @NonNull LinearLayout unknownLayout) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.femaleChk = femaleChk;
    this.femaleLayout = femaleLayout;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.maleChk = maleChk;
    this.maleLayout = maleLayout;
    this.rightImageview = rightImageview;
    this.rightTextview = rightTextview;
    this.titleLayout = titleLayout;
    this.unknownChk = unknownChk;
    this.unknownLayout = unknownLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the caller to attach getRoot().
   */
  @NonNull
  public static ActivitySetSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it when requested, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_set_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetSexBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Labeled block: any break skips the return and reaches the exception below.
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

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

      id = R.id.female_chk;
      ImageView femaleChk = ViewBindings.findChildViewById(rootView, id);
      if (femaleChk == null) {
        break missingId;
      }

      id = R.id.female_layout;
      LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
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

      id = R.id.male_chk;
      ImageView maleChk = ViewBindings.findChildViewById(rootView, id);
      if (maleChk == null) {
        break missingId;
      }

      id = R.id.male_layout;
      LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.right_textview;
      TextView rightTextview = ViewBindings.findChildViewById(rootView, id);
      if (rightTextview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Last two lookups. If only unknown_layout is missing, all thirteen earlier views are found
      // and then discarded, and the error names unknown_layout.
      id = R.id.unknown_chk;
      ImageView unknownChk = ViewBindings.findChildViewById(rootView, id);
      if (unknownChk == null) {
        break missingId;
      }

      id = R.id.unknown_layout;
      LinearLayout unknownLayout = ViewBindings.findChildViewById(rootView, id);
      if (unknownLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all lookups succeed.
      return new ActivitySetSexBinding((LinearLayout) rootView, btnComplete, centerImageview,
          centerTextview, femaleChk, femaleLayout, leftImageview, leftTextview, maleChk,
          maleLayout, rightImageview, rightTextview, titleLayout, unknownChk, unknownLayout);
    }
    // Produces the full resource name, such as "com.talsanix.safety:id/male_chk", so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding with an exception instead of returning an incomplete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
