/*
 * Connects the identity-auth-two layout to eight typed view references, one of them the app's own
 * Camera2TextureView. inflate creates the tree from the layout resource and passes its root to
 * bind, which looks each view up by id below the root. It builds an immutable object only once all
 * eight are present; otherwise it throws a NullPointerException naming the first missing id.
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
import com.talsanix.safety.widget.Camera2TextureView;

public final class ActivityIdentityAuthTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View backMask;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final ImageView testPhoto;

  /**
   * Exposed with the app's custom widget type, so callers get its own methods without a cast.
   */
  @NonNull
  public final Camera2TextureView textureView;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private ActivityIdentityAuthTwoBinding(@NonNull LinearLayout rootView, @NonNull View backMask,
      @NonNull ImageView centerImageview, @NonNull TextView centerTextview,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull ImageView testPhoto, @NonNull Camera2TextureView textureView,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.backMask = backMask;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.testPhoto = testPhoto;
    this.textureView = textureView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so the layout's own root comes back for bind; a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_identity_auth_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // The id is set before each lookup, so when test_photo is missing the block exits with id at
    // R.id.test_photo after back_mask through left_textview passed, and textureView and
    // title_layout are never checked.
    missingId: {
      id = R.id.back_mask;
      View backMask = ViewBindings.findChildViewById(rootView, id);
      if (backMask == null) {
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

      id = R.id.test_photo;
      ImageView testPhoto = ViewBindings.findChildViewById(rootView, id);
      if (testPhoto == null) {
        break missingId;
      }

      id = R.id.textureView;
      // A view with this id that is not a Camera2TextureView throws ClassCastException here rather
      // than taking the break.
      Camera2TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails at this
      // cast.
      return new ActivityIdentityAuthTwoBinding((LinearLayout) rootView, backMask, centerImageview,
          centerTextview, leftImageview, leftTextview, testPhoto, textureView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
