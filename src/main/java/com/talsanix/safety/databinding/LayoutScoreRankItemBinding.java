/*
 * Binds a score ranking row: a rank image and a rank text, the user name, the score, a view-test
 * text, and two pass-line LinearLayouts, all under a LinearLayout root. inflate builds the row
 * from layout_score_rank_item and passes it to bind. bind resolves the seven ids in a fixed order
 * and throws naming the first one missing. Otherwise it builds the binding through the private
 * constructor, so no field is null afterwards.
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

public final class LayoutScoreRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivRank and tvRank are separate views, an ImageView and a TextView, each looked up under its
   * own id.
   */
  @NonNull
  public final ImageView ivRank;

  /**
   * Both pass-line fields are LinearLayouts found by id below the root, distinct from the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout passLineBottomLayout;

  @NonNull
  public final LinearLayout passLineLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView viewTest;

  private LayoutScoreRankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull LinearLayout passLineBottomLayout, @NonNull LinearLayout passLineLayout,
      @NonNull TextView score, @NonNull TextView tvRank, @NonNull TextView userName,
      @NonNull TextView viewTest) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.passLineBottomLayout = passLineBottomLayout;
    this.passLineLayout = passLineLayout;
    this.score = score;
    this.tvRank = tvRank;
    this.userName = userName;
    this.viewTest = viewTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView runs only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreRankItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names. If both iv_rank and view_test
      // are missing, the exception names iv_rank.
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.pass_line_bottom_layout;
      LinearLayout passLineBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLineBottomLayout == null) {
        break missingId;
      }

      id = R.id.pass_line_layout;
      LinearLayout passLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLineLayout == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_test;
      TextView viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a root that is not a LinearLayout.
      return new LayoutScoreRankItemBinding((LinearLayout) rootView, ivRank, passLineBottomLayout,
          passLineLayout, score, tvRank, userName, viewTest);
    }
    // Example: if iv_rank through tv_rank are found but user_name is not, id still holds
    // R.id.user_name, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
