/*
 * Inflates or wraps the change-phone layout and resolves its next button, phone number text and
 * included title bar into final fields. Both inflate overloads lead to bind, which checks the
 * three ids in the order listed. It either builds the binding or throws an exception naming the
 * first missing id. getRoot returns the LinearLayout that bind was given.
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
 * Holds the views of activity_change_phone. titleBar is an included layout, so it is exposed as
 * its own LayoutTitleBarBinding rather than as a plain view.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView phoneNum, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.phoneNum = phoneNum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; attaching, if requested, happens as
    // a separate addView.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break names the first missing view.
    int id;
    // If phone_num is missing, for example, the break leaves id as R.id.phone_num and the throw
    // below reports that name.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // LayoutTitleBarBinding.bind resolves and checks the title bar's own views.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivityChangePhoneBinding((LinearLayout) rootView, btnNext, phoneNum,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
