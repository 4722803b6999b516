/*
 * Gives typed access to the three required views of the activity_change_phone_three layout: a next
 * button, a phone-number TextView and the included title bar. inflate builds the tree and passes
 * its root to bind. bind checks each ID in turn and throws a NullPointerException naming the first
 * one that is absent.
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

public final class ActivityChangePhoneThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Typed as a TextView here, unlike the EditText of the same ID in ActivityChangePhoneOneBinding
   * and ActivityChangePhoneTwoBinding.
   */
  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityChangePhoneThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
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
  public static ActivityChangePhoneThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_change_phone_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_next, phone_num, title_bar. Only the first missing view is
    // reported, even if later ones are also absent.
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
      // The title bar is found as a plain View and only then wrapped, so anything thrown by
      // LayoutTitleBarBinding.bind comes from that call, not from this block's null check.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivityChangePhoneThreeBinding((LinearLayout) rootView, btnNext, phoneNum,
          binding_titleBar);
    }
    // Runs only after a break and turns the numeric ID left in id into its resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
