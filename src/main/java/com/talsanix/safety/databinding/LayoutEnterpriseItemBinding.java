/*
 * Wraps a layout_enterprise_item tree with a nested RecyclerView, a divider view and a name text
 * view under a LinearLayout root. inflate inflates the layout and delegates to bind. bind looks up
 * children_rv, divider and name in that order and throws on the first that is absent.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutEnterpriseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved like any other child. This binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView childrenRv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  private LayoutEnterpriseItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childrenRv, @NonNull View divider, @NonNull TextView name) {
    this.rootView = rootView;
    this.childrenRv = childrenRv;
    this.divider = divider;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterpriseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterpriseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root, not parent. The manual attach needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_enterprise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterpriseItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.children_rv;
      RecyclerView childrenRv = ViewBindings.findChildViewById(rootView, id);
      if (childrenRv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even after all three children are found.
      return new LayoutEnterpriseItemBinding((LinearLayout) rootView, childrenRv, divider, name);
    }
    // children_rv is checked first. A layout lacking both it and name reports the name ending in
    // id/children_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
