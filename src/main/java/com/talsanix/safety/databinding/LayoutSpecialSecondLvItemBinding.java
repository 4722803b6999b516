/*
 * Binds the second-level special item layout, a LinearLayout root with one required TextView. bind
 * is reached from both inflate overloads and performs a single lookup.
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

public final class LayoutSpecialSecondLvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView levelName;

  private LayoutSpecialSecondLvItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView levelName) {
    this.rootView = rootView;
    this.levelName = levelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialSecondLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialSecondLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the return value equal to this layout's
    // root; attachment happens below only on request.
    View root = inflater.inflate(R.layout.layout_special_second_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialSecondLvItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only level_name to check, the exception below always names that id, as in "Missing
    // required view with ID: <package>:id/level_name".
    missingId: {
      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after level_name was
      // found.
      return new LayoutSpecialSecondLvItemBinding((LinearLayout) rootView, levelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
