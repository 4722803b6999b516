/*
 * Binds the views of the account-safety layout: three row layouts found directly by id, and an
 * included title bar bound through LayoutTitleBarBinding.bind. inflate creates the layout and
 * passes the root to bind, which checks the views in order and throws a NullPointerException
 * naming the first missing id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

/**
 * Holds the views of activity_account_safe. titleBar is an included layout, so it is exposed as
 * its own LayoutTitleBarBinding rather than as a plain view.
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final LinearLayout changePhoneLayout;

  @NonNull
  public final LinearLayout logOffLayout;

  /**
   * A binding of the included layout rather than a View; its own fields reach the title bar's
   * children.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so only bind builds instances, after all four lookups have passed.
   */
  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changePasswordLayout, @NonNull LinearLayout changePhoneLayout,
      @NonNull LinearLayout logOffLayout, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.changePasswordLayout = changePasswordLayout;
    this.changePhoneLayout = changePhoneLayout;
    this.logOffLayout = logOffLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; attaching happens just below
    // when requested.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.change_password_layout;
      LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.change_phone_layout;
      LinearLayout changePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneLayout == null) {
        break missingId;
      }

      id = R.id.log_off_layout;
      LinearLayout logOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOffLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only its presence is checked here; its children are
      // bound next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the include is found, and hands the include's children to
      // LayoutTitleBarBinding.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // Reached only when all four lookups succeed; the root is cast to LinearLayout.
      return new ActivityAccountSafeBinding((LinearLayout) rootView, changePasswordLayout,
          changePhoneLayout, logOffLayout, binding_titleBar);
    }
    // id still holds the last lookup tried, which is the one that failed; for example, a missing
    // title bar leaves R.id.title_bar there and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
