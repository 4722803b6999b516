/*
 * Binds the layout_home_info_title_item tree to typed fields: a LinearLayout root, two TextViews
 * and an android.widget.Space divider. Callers either inflate a fresh copy, optionally adding it
 * to a parent, or pass an existing root to bind. bind resolves the ids in the order
 * bottom_indicate, divider, title_name and fails on the first one missing.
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

public final class LayoutHomeInfoTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomIndicate;

  @NonNull
  public final Space divider;

  @NonNull
  public final TextView titleName;

  private LayoutHomeInfoTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomIndicate, @NonNull Space divider, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.bottomIndicate = bottomIndicate;
    this.divider = divider;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeInfoTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeInfoTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_info_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeInfoTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_indicate;
      TextView bottomIndicate = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicate == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider must be an android.widget.Space in the layout; a Space from another package
      // under this id fails the assignment with ClassCastException.
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new LayoutHomeInfoTitleItemBinding((LinearLayout) rootView, bottomIndicate, divider,
          titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, title_name alone is absent, the first two lookups pass and the message names
    // com.talsanix.safety:id/title_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
