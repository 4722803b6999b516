/*
 * Gives typed access to the choose_pic_item layout: the square root, used as gridItemLayout, plus
 * the pic and pic_del image views inside it. The inflate overloads hand the new root to bind. bind
 * casts the root first and then requires both image views before it returns the holder.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.SquareRelativeLayout;

public final class ChoosePicItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final SquareRelativeLayout gridItemLayout;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView picDel;

  private ChoosePicItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull SquareRelativeLayout gridItemLayout, @NonNull ImageView pic,
      @NonNull ImageView picDel) {
    this.rootView = rootView;
    this.gridItemLayout = gridItemLayout;
    this.pic = pic;
    this.picDel = picDel;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePicItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a SquareRelativeLayout fails with
    // ClassCastException even when both children are present. gridItemLayout ends up as the same
    // object as rootView.
    SquareRelativeLayout gridItemLayout = (SquareRelativeLayout) rootView;

    int id;
    // If pic is missing, the block exits with id set to pic and pic_del is never looked up. A
    // missing pic_del is reported only when pic was found.
    missingId: {
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.pic_del;
      ImageView picDel = ViewBindings.findChildViewById(rootView, id);
      if (picDel == null) {
        break missingId;
      }

      return new ChoosePicItemBinding((SquareRelativeLayout) rootView, gridItemLayout, pic, picDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
