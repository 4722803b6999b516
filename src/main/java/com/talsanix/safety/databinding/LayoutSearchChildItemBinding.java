/*
 * Binds a selectable search result row: a divider, a name text and a CheckBox, under a
 * LinearLayout root that also serves as itemLayout. inflate builds the row from
 * layout_search_child_item and passes it to bind. bind finds the divider, takes the root as
 * itemLayout, then finds the name and the checkbox. It throws naming the first id it cannot find.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutSearchChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Assigned the root in bind, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox select;

  private LayoutSearchChildItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout itemLayout, @NonNull TextView name, @NonNull CheckBox select) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemLayout = itemLayout;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_search_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchChildItemBinding bind(@NonNull View rootView) {
    // The itemLayout step does no lookup and leaves id unchanged, so a failure after it still
    // reports name or select correctly.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast sits mid-sequence: if divider is found but the root is not a LinearLayout,
      // ClassCastException is thrown before name and select are checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Every lookup has succeeded here, so this cast of the root repeats the earlier one and
      // cannot fail.
      return new LayoutSearchChildItemBinding((LinearLayout) rootView, divider, itemLayout, name,
          select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
