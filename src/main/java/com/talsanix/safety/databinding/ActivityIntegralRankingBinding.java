/*
 * Holds typed references to the views of the activity_integral_ranking layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and callers that already have
 * the view tree can call bind directly. bind looks up nine required child ids in a fixed order. It
 * then either builds the object or throws, naming the first id it could not find. All fields are
 * final and are set once by the private constructor.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityIntegralRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView integralRankRv;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView myRanking;

  @NonNull
  public final RadioButton platEnterprise;

  @NonNull
  public final RadioButton platSelf;

  @NonNull
  public final RadioGroup rankPlatLayout;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the view
   * fields can hold null.
   */
  private ActivityIntegralRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView integralRankRv, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull TextView myRanking,
      @NonNull RadioButton platEnterprise, @NonNull RadioButton platSelf,
      @NonNull RadioGroup rankPlatLayout, @NonNull ImageView rightImageview,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.integralRankRv = integralRankRv;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.myRanking = myRanking;
    this.platEnterprise = platEnterprise;
    this.platSelf = platSelf;
    this.rankPlatLayout = rankPlatLayout;
    this.rightImageview = rightImageview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below instead, so bind always receives the layout's
    // own root. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_integral_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break carries the id that failed. The order
    // decides what is reported: if my_ranking and plat_self are both absent, the message names
    // my_ranking.
    missingId: {
      id = R.id.integral_rank_rv;
      RecyclerView integralRankRv = ViewBindings.findChildViewById(rootView, id);
      if (integralRankRv == null) {
        break missingId;
      }

      id = R.id.left_imageview;
      ImageView leftImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftImageview == null) {
        break missingId;
      }

      id = R.id.left_textview;
      TextView leftTextview = ViewBindings.findChildViewById(rootView, id);
      if (leftTextview == null) {
        break missingId;
      }

      id = R.id.my_ranking;
      TextView myRanking = ViewBindings.findChildViewById(rootView, id);
      if (myRanking == null) {
        break missingId;
      }

      id = R.id.plat_enterprise;
      RadioButton platEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (platEnterprise == null) {
        break missingId;
      }

      id = R.id.plat_self;
      RadioButton platSelf = ViewBindings.findChildViewById(rootView, id);
      if (platSelf == null) {
        break missingId;
      }

      id = R.id.rank_plat_layout;
      RadioGroup rankPlatLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankPlatLayout == null) {
        break missingId;
      }

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child was found.
      return new ActivityIntegralRankingBinding((RelativeLayout) rootView, integralRankRv,
          leftImageview, leftTextview, myRanking, platEnterprise, platSelf, rankPlatLayout,
          rightImageview, titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
