/*
 * Binds the activity_score_rank layout, whose root is a RelativeLayout, to five required child
 * views held in public final fields. inflate builds the view tree and hands the root to bind. bind
 * looks up each id in a fixed order and constructs the object only when all five are present. The
 * first missing id ends the search and is reported by name in a NullPointerException.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityScoreRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final RecyclerView scoreRankRv;

  @NonNull
  public final LinearLayout scoreTitleLayout;

  /**
   * Typed FrameLayout, so title_layout in this layout must be a FrameLayout or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout titleLayout;

  private ActivityScoreRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull RecyclerView scoreRankRv, @NonNull LinearLayout scoreTitleLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.scoreRankRv = scoreRankRv;
    this.scoreTitleLayout = scoreTitleLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A supplied parent only provides layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.activity_score_rank, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early carries the current id to the exception code below. For example, if
    // left_imageview and left_textview are found but score_rank_rv is not, the message names
    // score_rank_rv and the last two ids are never looked up.
    missingId: {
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

      id = R.id.score_rank_rv;
      RecyclerView scoreRankRv = ViewBindings.findChildViewById(rootView, id);
      if (scoreRankRv == null) {
        break missingId;
      }

      id = R.id.score_title_layout;
      LinearLayout scoreTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, even when all five children were found.
      return new ActivityScoreRankBinding((RelativeLayout) rootView, leftImageview, leftTextview,
          scoreRankRv, scoreTitleLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
