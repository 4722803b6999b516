/*
 * Binds the second-level item layout, whose LinearLayout root carries a category-name TextView.
 * Only one child is looked up, because itemLayout is the root view itself, so getRoot() and
 * itemLayout return the same object.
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

public final class LayoutSecondLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout itemLayout;

  private LayoutSecondLevelItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while still
    // returning this layout's own root to bind.
    View root = inflater.inflate(R.layout.layout_second_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondLevelItemBinding bind(@NonNull View rootView) {
    // Only category_name is looked up, so the exception below can name nothing else. The root's
    // cast to LinearLayout happens inside the block after that lookup succeeds, and it fails with
    // ClassCastException for any other root type.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root view itself is the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new LayoutSecondLevelItemBinding((LinearLayout) rootView, categoryName, itemLayout);
    }
    // A missing category_name produces "Missing required view with ID:
    // <package>:id/category_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
