/*
 * Wraps an inflated left category item row and exposes its name TextView and the row itself as
 * typed fields. Both inflate overloads end in bind, which checks the required child and builds the
 * immutable holder; getRoot returns the row.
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

public final class LayoutLeftCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout itemLayout;

  private LayoutLeftCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters, so the addView
    // below is the only attach. Calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_left_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftCategoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // itemLayout is the root itself, not a looked-up child, so it can never be missing.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new LayoutLeftCategoryItemBinding((LinearLayout) rootView, categoryName, itemLayout);
    }
    // id holds the lookup that failed. A missing category_name gives a message ending in its
    // package:id/category_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
