/*
 * Binds the layout_info_title_item tree to a LinearLayout root, two TextViews and a divider typed
 * as androidx.legacy.widget.Space. inflate builds the tree and defers to bind. bind resolves
 * bottom_indicate, divider and title_name in that order and throws at the first one missing.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutInfoTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomIndicate;

  /**
   * Typed as the androidx.legacy Space, so the layout's divider must be that class; an
   * android.widget.Space there fails in bind with ClassCastException.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final TextView titleName;

  private LayoutInfoTitleItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutInfoTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent may not be null, since it is used for addView below.
    View root = inflater.inflate(R.layout.layout_info_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_indicate;
      TextView bottomIndicate = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicate == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new LayoutInfoTitleItemBinding((LinearLayout) rootView, bottomIndicate, divider,
          titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if divider is absent, the message ends in com.talsanix.safety:id/divider and
    // title_name is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
