/*
 * Binds the activity_system_authority layout and exposes its views as final public fields. These
 * are three TextViews named for camera, float and photo authority, three LinearLayouts, and a
 * title FrameLayout with a left image and text. The inflate overloads create the tree and delegate
 * to bind. bind fetches nine ids in order and either returns an instance with every field set or
 * throws a NullPointerException naming the first id it could not find.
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

/**
 * Has no mutable state: each field is final and set once, so the binding always refers to the
 * views found by bind.
 */
public final class ActivitySystemAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired in the layout with cameraLayout. Both must be present for bind to succeed.
   */
  @NonNull
  public final TextView cameraAuthority;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final TextView floatAuthority;

  @NonNull
  public final LinearLayout floatWindowLayout;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView photoAuthority;

  @NonNull
  public final LinearLayout storageLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so the only way to obtain an instance is bind, or inflate, which calls bind.
   */
  private ActivitySystemAuthorityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraAuthority, @NonNull LinearLayout cameraLayout,
      @NonNull TextView floatAuthority, @NonNull LinearLayout floatWindowLayout,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull TextView photoAuthority, @NonNull LinearLayout storageLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.cameraAuthority = cameraAuthority;
    this.cameraLayout = cameraLayout;
    this.floatAuthority = floatAuthority;
    this.floatWindowLayout = floatWindowLayout;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.photoAuthority = photoAuthority;
    this.storageLayout = storageLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns the layout root itself. Attaching, if requested, is done
    // separately on the next step.
    View root = inflater.inflate(R.layout.activity_system_authority, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemAuthorityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. If a break leaves the block, this value is what the
    // exception reports.
    int id;
    missingId: {
      // The lookup order, from camera_authority through title_layout, decides which id is named
      // when more than one is missing.
      id = R.id.camera_authority;
      TextView cameraAuthority = ViewBindings.findChildViewById(rootView, id);
      if (cameraAuthority == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.float_authority;
      TextView floatAuthority = ViewBindings.findChildViewById(rootView, id);
      if (floatAuthority == null) {
        break missingId;
      }

      id = R.id.float_window_layout;
      LinearLayout floatWindowLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatWindowLayout == null) {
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

      id = R.id.photo_authority;
      TextView photoAuthority = ViewBindings.findChildViewById(rootView, id);
      if (photoAuthority == null) {
        break missingId;
      }

      id = R.id.storage_layout;
      LinearLayout storageLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All nine views were found by this point. The root cast throws ClassCastException if the
      // top element is not a LinearLayout.
      return new ActivitySystemAuthorityBinding((LinearLayout) rootView, cameraAuthority,
          cameraLayout, floatAuthority, floatWindowLayout, leftImageview, leftTextview,
          photoAuthority, storageLayout, titleLayout);
    }
    // Converts the int id into a readable resource name, for example
    // com.talsanix.safety:id/storage_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
