/*
 * Binds the views of the activity_change_phone_one layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID, wraps the title bar in its own binding and returns a
 * filled instance. A missing child stops construction with a NullPointerException naming its ID,
 * so a returned instance never holds a null field.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityChangePhoneOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDeletePhone;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneNum;

  /**
   * Holds a nested binding for the included title bar rather than its raw View.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityChangePhoneOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDeletePhone, @NonNull TextView btnNext,
      @NonNull LinearLayout phoneLayout, @NonNull EditText phoneNum,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnDeletePhone = btnDeletePhone;
    this.btnNext = btnNext;
    this.phoneLayout = phoneLayout;
    this.phoneNum = phoneNum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params without adding it. Attaching is done next, only on request, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so after a break id still holds the ID not found. For
    // example, with btn_delete_phone present but btn_next absent, the message names btn_next.
    missingId: {
      id = R.id.btn_delete_phone;
      ImageView btnDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePhone == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityChangePhoneOneBinding((LinearLayout) rootView, btnDeletePhone, btnNext,
          phoneLayout, phoneNum, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
