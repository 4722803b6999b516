/*
 * Gives typed access to the activity_my_authentication layout under a LinearLayout root, including
 * a nested LayoutTitleBarBinding for the title_bar view. inflate builds the tree and passes it to
 * bind, which checks five ids in order and builds the binding only when all are found. A missing
 * id ends the call with a NullPointerException naming it.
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

public final class ActivityMyAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView cardNo;

  /**
   * A nested binding rather than a View: bind wraps the view found under title_bar with
   * LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView verifiedTime;

  private ActivityMyAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRetry, @NonNull TextView cardNo, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView userName, @NonNull TextView verifiedTime) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.cardNo = cardNo;
    this.titleBar = titleBar;
    this.userName = userName;
    this.verifiedTime = verifiedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, comes back for bind;
    // attaching happens in addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAuthenticationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.card_no;
      TextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Typed as a plain View, which is what the nested bind below takes.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before user_name and verified_time are checked, so any exception
      // LayoutTitleBarBinding.bind raises leaves this method before those ids are looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verified_time;
      TextView verifiedTime = ViewBindings.findChildViewById(rootView, id);
      if (verifiedTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMyAuthenticationBinding((LinearLayout) rootView, btnRetry, cardNo,
          binding_titleBar, userName, verifiedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
