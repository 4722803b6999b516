/*
 * Wraps the choose_pic_add_item layout, whose root SquareRelativeLayout is also its only bound
 * view, so bind does no child lookups and just casts the root.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.SquareRelativeLayout;

public final class ChoosePicAddItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final SquareRelativeLayout chooseLayout;

  private ChoosePicAddItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull SquareRelativeLayout chooseLayout) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePicAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePicAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_pic_add_item, parent, false);
    // When attachToParent is true, this addView needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePicAddItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only explicit check is for a null root, reported as a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chooseLayout and rootView are the same object, and a root of any other type throws
    // ClassCastException here.
    SquareRelativeLayout chooseLayout = (SquareRelativeLayout) rootView;

    return new ChoosePicAddItemBinding((SquareRelativeLayout) rootView, chooseLayout);
  }
}
