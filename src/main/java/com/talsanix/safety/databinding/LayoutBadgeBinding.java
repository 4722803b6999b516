/*
 * Wraps the layout_badge layout, a RelativeLayout whose children are not bound by id, so the
 * binding carries only its root.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsanix.safety.R;

public final class LayoutBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutBadgeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only validation, and it names the
    // parameter in the NullPointerException message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other View type fails this cast with ClassCastException.
    return new LayoutBadgeBinding((RelativeLayout) rootView);
  }
}
