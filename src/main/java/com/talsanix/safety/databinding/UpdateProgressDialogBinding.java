/*
 * Binds update_progress_dialog, a FrameLayout root holding a LineCentreProView and a text view.
 * Both inflate overloads inflate detached, add the root to the parent only when asked, and call
 * bind, which finds both children by id and throws a NullPointerException naming the first one
 * absent.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liys.view.LineCentreProView;
import com.talsanix.safety.R;

public final class UpdateProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a LineCentreProView in the layout; a different view class under this id throws
   * ClassCastException in bind where the lookup result is assigned.
   */
  @NonNull
  public final LineCentreProView centerProView;

  @NonNull
  public final TextView progressMessage;

  private UpdateProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LineCentreProView centerProView, @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.centerProView = centerProView;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root; addView on a null parent
    // fails when attachToParent is true.
    View root = inflater.inflate(R.layout.update_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProgressDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.center_pro_view;
      LineCentreProView centerProView = ViewBindings.findChildViewById(rootView, id);
      if (centerProView == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      return new UpdateProgressDialogBinding((FrameLayout) rootView, centerProView,
          progressMessage);
    }
    // If both children are missing, only center_pro_view is named because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
