/*
 * Binds the activity_input_verification_code layout: a custom AutoIdentifyView, three TextViews,
 * and a title bar that is itself exposed as a nested LayoutTitleBarBinding. inflate creates the
 * view tree and passes its root to bind, which looks up each id in order and builds the binding
 * only after all of them are found. The title bar is the one id whose view is not stored directly
 * but is wrapped by a second bind call.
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
 * A view binding class for the layout file {@code R.layout.activity_input_verification_code}
 */
public final class ActivityInputVerificationCodeBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a LinearLayout, the class the layout's root must have.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoIdentifyView autoIdentify;

  @NonNull
  public final TextView btnRepeatSend;

  @NonNull
  public final TextView remainingTime;

  /**
   * Holds a binding rather than a view, so callers reach the title bar's inner views through this
   * field's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView verificationCodeTip;

  /**
   * Only bind calls this, after all five lookups are non-null.
   */
  private ActivityInputVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AutoIdentifyView autoIdentify, @NonNull TextView btnRepeatSend,
      @NonNull TextView remainingTime, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView verificationCodeTip) {
    this.rootView = rootView;
    this.autoIdentify = autoIdentify;
    this.btnRepeatSend = btnRepeatSend;
    this.remainingTime = remainingTime;
    this.titleBar = titleBar;
    this.verificationCodeTip = verificationCodeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params from the XML root are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and the root is added manually, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The success path returns inside this block; falling out of it means a lookup returned null,
    // and id still holds that lookup's id.
    missingId: {
      id = R.id.auto_identify;
      AutoIdentifyView autoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (autoIdentify == null) {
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

      id = R.id.title_bar;
      // Looked up as a plain View because it is only handed on to LayoutTitleBarBinding.bind, not
      // stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the verification_code_tip lookup, so any failure inside the nested bind
      // surfaces before that id is checked.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.verification_code_tip;
      TextView verificationCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // after every lookup has passed.
      return new ActivityInputVerificationCodeBinding((LinearLayout) rootView, autoIdentify,
          btnRepeatSend, remainingTime, binding_titleBar, verificationCodeTip);
    }
    // Only the first missing id in lookup order is named; with both remaining_time and
    // verification_code_tip absent, the message names remaining_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
