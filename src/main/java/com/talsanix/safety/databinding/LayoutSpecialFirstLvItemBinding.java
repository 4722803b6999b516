/*
 * Binds the first-level special item layout, a LinearLayout root with two TextViews and a Space.
 * bind resolves bottom_line, divider and industry_name in that order and either builds the binding
 * or reports the first id it could not find. Both inflate overloads go through it.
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

public final class LayoutSpecialFirstLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomLine;

  /**
   * A Space draws nothing and only takes up room, so only its layout params and visibility affect
   * the item.
   */
  @NonNull
  public final Space divider;

  @NonNull
  public final TextView industryName;

  private LayoutSpecialFirstLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomLine, @NonNull Space divider, @NonNull TextView industryName) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.divider = divider;
    this.industryName = industryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialFirstLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialFirstLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the item is attached below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.layout_special_first_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialFirstLvItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If divider is absent, bottom_line has already been found and id holds R.id.divider when the
    // break jumps past the return.
    missingId: {
      id = R.id.bottom_line;
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.divider;
      // The result is cast to the declared Space type at this assignment, so a view with this id
      // of another class fails with ClassCastException.
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.industry_name;
      TextView industryName = ViewBindings.findChildViewById(rootView, id);
      if (industryName == null) {
        break missingId;
      }

      // The root cast runs last, after all three children are found.
      return new LayoutSpecialFirstLvItemBinding((LinearLayout) rootView, bottomLine, divider,
          industryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
