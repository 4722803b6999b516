/*
 * Inflates or wraps the change-password-completed layout and resolves its back-home button and
 * included title bar into final fields. Both inflate overloads end in bind, which looks up the two
 * ids in order. It then either builds the binding or throws an exception naming the first id it
 * could not find.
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

/**
 * Holds the views of activity_change_password_completed. titleBar is an included layout, so it is
 * exposed as its own LayoutTitleBarBinding rather than as a plain view.
 */
public final class ActivityChangePasswordCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackHome;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private; instances come only from bind, after both lookups have succeeded.
   */
  private ActivityChangePasswordCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBackHome, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the view is added
    // explicitly afterwards, and bind then runs on the layout's root.
    View root = inflater.inflate(R.layout.activity_change_password_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordCompletedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break names the first missing view.
    int id;
    // Any break jumps past the return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_back_home;
      TextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is raised.
      return new ActivityChangePasswordCompletedBinding((LinearLayout) rootView, btnBackHome,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
