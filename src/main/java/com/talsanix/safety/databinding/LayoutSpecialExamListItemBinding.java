/*
 * Binds the special exam list item layout, which exposes no child views; the binding only wraps
 * the LinearLayout root. Both inflate overloads end in bind, which performs no lookups and so has
 * no missing-id path.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.safety.R;

public final class LayoutSpecialExamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSpecialExamListItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_special_exam_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialExamListItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored. Instead it
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException on this cast.
    return new LayoutSpecialExamListItemBinding((LinearLayout) rootView);
  }
}
