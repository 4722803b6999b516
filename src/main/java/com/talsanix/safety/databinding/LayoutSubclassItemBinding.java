/*
 * Binds the subclass item layout, whose LinearLayout root also serves as itemLayout and contains a
 * second_cate_name TextView. Both inflate overloads feed bind, which looks up that one child.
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

public final class LayoutSubclassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView secondCateName;

  private LayoutSubclassItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView secondCateName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.secondCateName = secondCateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubclassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubclassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subclass_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubclassItemBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // The root was already cast above, before any lookup. A root of another type therefore throws
    // ClassCastException even when second_cate_name is present, and getRoot() and itemLayout are
    // the same object.
    int id;
    missingId: {
      id = R.id.second_cate_name;
      TextView secondCateName = ViewBindings.findChildViewById(rootView, id);
      if (secondCateName == null) {
        break missingId;
      }

      // The root and itemLayout arguments are the same view, cast twice.
      return new LayoutSubclassItemBinding((LinearLayout) rootView, itemLayout, secondCateName);
    }
    // second_cate_name is the only id that can reach this line, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
