/*
 * Binds the simple loading dialog layout and gives typed access to its progress bar and message
 * text. inflate creates the view tree and delegates to bind. bind resolves both children in a
 * fixed order before constructing the holder, and getRoot then returns the LinearLayout root.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutLoadingDialogSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingProgress;

  @NonNull
  public final TextView tvLoadingDialogText;

  private LayoutLoadingDialogSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoadingProgress, @NonNull TextView tvLoadingDialogText) {
    this.rootView = rootView;
    this.pbLoadingProgress = pbLoadingProgress;
    this.tvLoadingDialogText = tvLoadingDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation. Calling with true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_loading_dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDialogSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // This child is checked first, so if both children are missing the exception names
      // pb_loading_progress, not tv_loading_dialog_text.
      id = R.id.pb_loading_progress;
      ProgressBar pbLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_loading_dialog_text;
      TextView tvLoadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDialogText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new LayoutLoadingDialogSimpleBinding((LinearLayout) rootView, pbLoadingProgress,
          tvLoadingDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
