/*
 * Binds the eight required views of the activity_change_phone_two layout: two LinearLayout
 * sections, two EditText inputs, two TextViews and the included title bar. inflate builds the tree
 * and passes its root to bind, which checks the seven child IDs in a fixed order. It throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
 * Callers use the fields directly; the class holds no other state.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityChangePhoneTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Both section layouts are required, so bind fails if either is absent from the inflated tree,
   * whichever one a screen shows.
   */
  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final LinearLayout changePhoneLayout;

  /**
   * Bound as a TextView, so any view whose class is not a TextView under this ID fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView getVerfyCode;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Checked last in bind, after the title bar has already been wrapped.
   */
  @NonNull
  public final EditText verificationCode;

  private ActivityChangePhoneTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull LinearLayout changePasswordLayout, @NonNull LinearLayout changePhoneLayout,
      @NonNull TextView getVerfyCode, @NonNull EditText phoneNum,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull EditText verificationCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.changePasswordLayout = changePasswordLayout;
    this.changePhoneLayout = changePhoneLayout;
    this.getVerfyCode = getVerfyCode;
    this.phoneNum = phoneNum;
    this.titleBar = titleBar;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only lends layout params. The following branch adds the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_phone_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the written order: btn_next, change_password_layout, change_phone_layout,
    // get_verfy_code, phone_num, title_bar, verification_code. If get_verfy_code and
    // verification_code were both missing, the message would name get_verfy_code, because the
    // break happens at the first failure.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.get_verfy_code;
      TextView getVerfyCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerfyCode == null) {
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
      // Wrapping happens straight after the title bar check, so LayoutTitleBarBinding.bind runs
      // even when the later verification_code lookup fails.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ActivityChangePhoneTwoBinding((LinearLayout) rootView, btnNext,
          changePasswordLayout, changePhoneLayout, getVerfyCode, phoneNum, binding_titleBar,
          verificationCode);
    }
    // id still holds the ID last searched, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
