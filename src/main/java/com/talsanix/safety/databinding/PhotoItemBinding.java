/*
 * Binds a layout whose RelativeLayout root holds a ProgressBar and the app's PhotoView. Both
 * inflate overloads inflate detached and call bind, which finds the two children by id, progress
 * bar first, and throws a NullPointerException naming whichever is missing first.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.photoview.PhotoView;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar imgProgress;

  /**
   * The view with this id must be a PhotoView: findChildViewById's generic result is cast at the
   * assignment in bind, so another view class throws ClassCastException there.
   */
  @NonNull
  public final PhotoView photoview;

  private PhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar imgProgress,
      @NonNull PhotoView photoview) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.photoview = photoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root that bind
    // expects, and attaching is left to addView.
    View root = inflater.inflate(R.layout.photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.img_progress;
      ProgressBar imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      return new PhotoItemBinding((RelativeLayout) rootView, imgProgress, photoview);
    }
    // If both children are absent, only img_progress is named, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
