/*
 * Binds a right-hand category item to its name text. The root LinearLayout also serves as
 * itemLayout, so only one child is looked up by id. inflate builds the tree from
 * layout_right_category_item and passes it to bind.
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

public final class LayoutRightCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Not a separate child: bind assigns the root itself, so itemLayout and getRoot() return the
   * same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private LayoutRightCategoryItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutRightCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_right_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightCategoryItemBinding bind(@NonNull View rootView) {
    // category_name is the only id looked up, so it is the only id the exception can name.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // No lookup is done here. Casting the root throws ClassCastException if it is not a
      // LinearLayout, before the constructor's own cast is reached.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new LayoutRightCategoryItemBinding((LinearLayout) rootView, categoryName, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
