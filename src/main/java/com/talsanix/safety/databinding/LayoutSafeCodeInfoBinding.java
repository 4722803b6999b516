/*
 * Binds a small info layout whose single looked-up child is the infoContent text, under a
 * LinearLayout root. inflate builds it from layout_safe_code_info and passes it to bind. bind
 * throws naming info_content if that text is absent.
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

public final class LayoutSafeCodeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoContent;

  private LayoutSafeCodeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoContent) {
    this.rootView = rootView;
    this.infoContent = infoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSafeCodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSafeCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is a separate addView that needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_safe_code_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSafeCodeInfoBinding bind(@NonNull View rootView) {
    // With a single lookup, the failure path can only ever report info_content.
    int id;
    missingId: {
      id = R.id.info_content;
      TextView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, once infoContent has
      // been found.
      return new LayoutSafeCodeInfoBinding((LinearLayout) rootView, infoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
