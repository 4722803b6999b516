/*
 * Binds the layout_item_guide tree, whose root is a RelativeLayout, to a TextView, an ImageView
 * and a RadioGroup. inflate builds the tree and hands it to bind. bind finds btn_start, iv_guide
 * and rg_indicate in that order and throws at the first one missing.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutItemGuideBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout, the type getRoot returns; bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final RadioGroup rgIndicate;

  private LayoutItemGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStart,
      @NonNull ImageView ivGuide, @NonNull RadioGroup rgIndicate) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivGuide = ivGuide;
    this.rgIndicate = rgIndicate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without adding the root.
    // Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rg_indicate;
      // Typed as RadioGroup, so rg_indicate must be a RadioGroup or a subclass of it in the
      // layout.
      RadioGroup rgIndicate = ViewBindings.findChildViewById(rootView, id);
      if (rgIndicate == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // children were found.
      return new LayoutItemGuideBinding((RelativeLayout) rootView, btnStart, ivGuide, rgIndicate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing iv_guide gives a message ending in com.talsanix.safety:id/iv_guide.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
