/*
 * Gives typed access to the six child views of the layout_integral_ranking_item tree under its
 * LinearLayout root, among them a CircleImageView from the hdodenhof library. Either inflate
 * overload builds the tree and passes it to bind, and bind can also wrap an existing root. bind
 * checks the six ids in order and constructs the holder only once all are found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutIntegralRankingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUserHead;

  /**
   * Typed as CircleImageView, so the user_head view in the layout must be that class or a subclass
   * of it.
   */
  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView userIntegral;

  @NonNull
  public final TextView userName;

  /**
   * Private: instances come only from bind, after every argument has passed its null check.
   */
  private LayoutIntegralRankingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRank, @NonNull TextView tvRank, @NonNull TextView tvUserHead,
      @NonNull CircleImageView userHead, @NonNull TextView userIntegral,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvRank = tvRank;
    this.tvUserHead = tvUserHead;
    this.userHead = userHead;
    this.userIntegral = userIntegral;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: with a null parent, no layout params are built from the root's attributes,
    // and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating so that bind always receives the new root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_integral_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralRankingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block know which id failed.
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_user_head;
      TextView tvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHead == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_integral;
      TextView userIntegral = ViewBindings.findChildViewById(rootView, id);
      if (userIntegral == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new LayoutIntegralRankingItemBinding((LinearLayout) rootView, ivRank, tvRank,
          tvUserHead, userHead, userIntegral, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_rank is absent, the check stops at once and the message names
    // com.talsanix.safety:id/iv_rank.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
