/*
 * Wraps a layout_enterprise_child_item row whose LinearLayout root doubles as itemLayout, with a
 * divider view, a name text view and a select CheckBox as required children. bind checks divider,
 * takes the root by cast, then checks name and select. inflate creates the tree and delegates to
 * bind.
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

public final class LayoutEnterpriseChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for the divider, and callers get
   * only View methods through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox select;

  private LayoutEnterpriseChildItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static LayoutEnterpriseChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterpriseChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes parent only a layout-params source. The root is attached by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_enterprise_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterpriseChildItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This is the same object as rootView, so no id lookup is done. If the root is not a
      // LinearLayout, the cast throws here, after divider is found but before name and select are
      // checked.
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

      return new LayoutEnterpriseChildItemBinding((LinearLayout) rootView, divider, itemLayout,
          name, select);
    }
    // For a row where only select is absent, the message ends in id/select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
