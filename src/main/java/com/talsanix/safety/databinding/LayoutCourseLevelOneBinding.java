/*
 * Wraps a layout_course_level_one tree with one required categoryName text view and a LinearLayout
 * root that is also exposed as itemLayout. inflate builds the tree and passes it to bind, and only
 * bind checks for the child, so both entry points end in the same check.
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

public final class LayoutCourseLevelOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout itemLayout;

  private LayoutCourseLevelOneBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCourseLevelOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false means parent only supplies layout params, and the root is added by hand below,
   * so bind always gets the inflated root. Passing attachToParent as true needs a non-null parent.
   */
  @NonNull
  public static LayoutCourseLevelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_level_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseLevelOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // itemLayout is not looked up by id. It is the root itself, so it and rootView always refer
      // to the same object.
      LinearLayout itemLayout = (LinearLayout) rootView;

      return new LayoutCourseLevelOneBinding((LinearLayout) rootView, categoryName, itemLayout);
    }
    // categoryName is the only child that can be missing here, so the message always ends in
    // id/category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
