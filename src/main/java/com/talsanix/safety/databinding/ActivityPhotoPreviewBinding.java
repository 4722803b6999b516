/*
 * Wraps the photo-preview screen. inflate builds R.layout.activity_photo_preview, and bind finds a
 * TextView and a ViewPagerFixed, the pager class from this app's widget.photoview package, under
 * the LinearLayout root. bind either returns a binding with both views set or throws naming the
 * first missing id.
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
import com.talsanix.safety.widget.photoview.ViewPagerFixed;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoPosition;

  /**
   * Declared as ViewPagerFixed, so the view with id preview_viewPager must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ViewPagerFixed previewViewPager;

  private ActivityPhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoPosition, @NonNull ViewPagerFixed previewViewPager) {
    this.rootView = rootView;
    this.photoPosition = photoPosition;
    this.previewViewPager = previewViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root LayoutParams for that parent type. Attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // photo_position is checked first, so if both views are missing, only photo_position is named
    // in the exception.
    missingId: {
      id = R.id.photo_position;
      TextView photoPosition = ViewBindings.findChildViewById(rootView, id);
      if (photoPosition == null) {
        break missingId;
      }

      id = R.id.preview_viewPager;
      ViewPagerFixed previewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewViewPager == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPhotoPreviewBinding((LinearLayout) rootView, photoPosition,
          previewViewPager);
    }
    // id holds whichever of the two ids failed, set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
