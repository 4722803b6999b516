/*
 * Connects the identity-auth-three layout to fourteen typed view references. inflate builds the
 * view tree from the layout resource and passes its root to bind, which finds each view by id
 * below that root in a fixed order. It either returns an immutable object holding all of them or
 * throws a NullPointerException naming the first one it could not find. No nested binding is
 * involved: every view, including the left, center and title ones, becomes a direct field found by
 * the same descendant search.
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

public final class ActivityIdentityAuthThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final ImageView identityStateImg;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvState;

  /**
   * Reachable only from bind, which calls it after all fourteen lookups succeeded, so no field is
   * ever null.
   */
  private ActivityIdentityAuthThreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRetry, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull ImageView identityStateImg,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView tip4,
      @NonNull LinearLayout tipsLayout, @NonNull FrameLayout titleLayout, @NonNull TextView tvMin,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.identityStateImg = identityStateImg;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tipsLayout = tipsLayout;
    this.titleLayout = titleLayout;
    this.tvMin = tvMin;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the root then gets no LayoutParams derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the returned view the layout's own root, which bind
    // needs; passing the parent lets it supply LayoutParams.
    View root = inflater.inflate(R.layout.activity_identity_auth_three, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthThreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Because id is reassigned before each lookup, a break out of this block carries the failing
    // id; for example, a tree with everything except tv_min leaves id at R.id.tv_min and the
    // message names it, even though tv_state was never checked.
    missingId: {
      id = R.id.btn_retry;
      // The generic lookup casts on assignment, so a view with this id but a class other than
      // TextView throws ClassCastException rather than breaking out.
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      id = R.id.identity_state_img;
      ImageView identityStateImg = ViewBindings.findChildViewById(rootView, id);
      if (identityStateImg == null) {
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

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast to LinearLayout is where a root of another type fails; all locals are non-null by
      // this point.
      return new ActivityIdentityAuthThreeBinding((LinearLayout) rootView, btnRetry,
          centerImageview, centerTextview, identityStateImg, leftImageview, leftTextview, tip1, tip2,
          tip3, tip4, tipsLayout, titleLayout, tvMin, tvState);
    }
    // The name is in package:type/entry form, for example "com.talsanix.safety:id/tv_state", and the
    // exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it, and an uncaught one
    // ends inflation at the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
