/*
 * Inflates or wraps the change-password layout and resolves its seven child views by id into final
 * fields, so callers reach them without lookups of their own. Both inflate overloads end in bind,
 * which checks each id in a fixed order and either builds the binding or throws an exception
 * naming the first id it could not find. The binding keeps only those references, and getRoot
 * returns the same LinearLayout that bind was given.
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
import com.talsanix.safety.widget.AutoIdentifyView;

/**
 * Holds the views of activity_change_password. titleBar is an included layout, so it is exposed as
 * its own LayoutTitleBarBinding rather than as a plain view.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoIdentifyView autoIdentify;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnRepeatSend;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView remainingTimeTip;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView verificationCodeTip;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AutoIdentifyView autoIdentify, @NonNull TextView btnNext,
      @NonNull TextView btnRepeatSend, @NonNull TextView remainingTime,
      @NonNull TextView remainingTimeTip, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView verificationCodeTip) {
    this.rootView = rootView;
    this.autoIdentify = autoIdentify;
    this.btnNext = btnNext;
    this.btnRepeatSend = btnRepeatSend;
    this.remainingTime = remainingTime;
    this.remainingTimeTip = remainingTimeTip;
    this.titleBar = titleBar;
    this.verificationCodeTip = verificationCodeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params here,
    // and any attaching happens below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break names the first missing view.
    int id;
    // The labeled block replaces a chain of nested ifs. Any break skips the constructor and falls
    // through to the throw, with id still holding the lookup that failed. For example, if
    // btn_repeat_send is absent, id is R.id.btn_repeat_send and the two views already found are
    // discarded.
    missingId: {
      id = R.id.auto_identify;
      AutoIdentifyView autoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (autoIdentify == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_repeat_send;
      TextView btnRepeatSend = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeatSend == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.remaining_time_tip;
      TextView remainingTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is bound through its own binding, so LayoutTitleBarBinding.bind
      // resolves and checks its inner views as well.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.verification_code_tip;
      TextView verificationCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTip == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other view type raises
      // ClassCastException here rather than a missing-view error.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, autoIdentify, btnNext,
          btnRepeatSend, remainingTime, remainingTimeTip, binding_titleBar, verificationCodeTip);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
