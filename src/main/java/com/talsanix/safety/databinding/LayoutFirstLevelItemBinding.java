/*
 * Wraps a layout_first_level_item tree with four required children: a category name text, a Space
 * divider, an indicate text view and an itemLayout LinearLayout. itemLayout is found by its own
 * id, item_layout, so unlike the root-backed itemLayout fields elsewhere it is a different view
 * from the root. inflate creates the tree, and bind checks the four ids in field order.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutFirstLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Typed as Space, so the layout must declare this divider as a Space; any other class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final TextView indicate;

  @NonNull
  public final LinearLayout itemLayout;

  private LayoutFirstLevelItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull Space divider, @NonNull TextView indicate,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.divider = divider;
    this.indicate = indicate;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes parent only a layout-params source. The root is attached by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_first_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstLevelItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.indicate;
      TextView indicate = ViewBindings.findChildViewById(rootView, id);
      if (indicate == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // itemLayout is looked up last, so a root lacking only item_layout passes the first three
      // checks before failing here.
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      return new LayoutFirstLevelItemBinding((LinearLayout) rootView, categoryName, divider,
          indicate, itemLayout);
    }
    // If indicate and item_layout are both absent, indicate is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
