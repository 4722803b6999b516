/*
 * Gives typed access to the two RecyclerView lists of the dialog_category_lv layout, rlv_left and
 * rlv_right. The inflate overloads create the layout and pass its root to bind. bind requires both
 * lists and casts the root to LinearLayout before it builds the holder. The holder only stores
 * these references, and getRoot returns the root unchanged.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class DialogCategoryLvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvLeft;

  @NonNull
  public final RecyclerView rlvRight;

  private DialogCategoryLvBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvLeft,
      @NonNull RecyclerView rlvRight) {
    this.rootView = rootView;
    this.rlvLeft = rlvLeft;
    this.rlvRight = rlvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflation does not attach the view; the caller's
    // attachToParent flag decides that below. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_category_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryLvBinding bind(@NonNull View rootView) {
    int id;
    // rlv_left is looked up first, so if both lists were missing the exception would name
    // rlv_left.
    missingId: {
      id = R.id.rlv_left;
      RecyclerView rlvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlvLeft == null) {
        break missingId;
      }

      id = R.id.rlv_right;
      RecyclerView rlvRight = ViewBindings.findChildViewById(rootView, id);
      if (rlvRight == null) {
        break missingId;
      }

      return new DialogCategoryLvBinding((LinearLayout) rootView, rlvLeft, rlvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
