/*
 * Wraps the view tree of dialog_share_layout as final fields: a LinearLayout root holding a cancel
 * TextView, a close ImageView and three LinearLayout rows. Both inflate overloads build the tree
 * and hand it to bind. bind is the only caller of the private constructor, so fields are filled
 * only after all five lookups succeed.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout friendsLayout;

  @NonNull
  public final LinearLayout linkLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  private DialogShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull LinearLayout friendsLayout,
      @NonNull LinearLayout linkLayout, @NonNull LinearLayout wechatLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.friendsLayout = friendsLayout;
    this.linkLayout = linkLayout;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the
    // returned root is detached and carries no params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only supplies layout params, and the
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first gap. If link_layout is missing, btn_cancel,
    // btn_close and friends_layout have already been found, id still holds R.id.link_layout, and
    // wechat_layout is never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.friends_layout;
      LinearLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.link_layout;
      LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      return new DialogShareLayoutBinding((LinearLayout) rootView, btnCancel, btnClose,
          friendsLayout, linkLayout, wechatLayout);
    }
    // getResourceName turns the stored numeric ID back into its resource name, so the exception
    // names the missing view instead of a bare integer. It throws its own exception if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
