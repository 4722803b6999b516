/*
 * Holds typed, final references to the views of the activity_complete_paper_info layout, whose
 * root is a RelativeLayout. Either inflate overload builds the view tree and passes its root to
 * bind. bind checks the twelve required ids in a fixed order and builds the instance only if all
 * are present; the first absent id ends the search and is reported by resource name. Ids shared
 * with other layouts, such as title_layout, can bind to a different view type in each binding
 * class, here a LinearLayout.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityCompletePaperInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to it; exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final LinearLayout timeHourLayout;

  @NonNull
  public final LinearLayout timeYearLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView totalPoint;

  @NonNull
  public final EditText tvPassLine;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeYear;

  /**
   * Private so that only bind creates instances, after confirming each view was found.
   */
  private ActivityCompletePaperInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText etDuration, @NonNull ImageView ivTitleBg,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull LinearLayout timeHourLayout, @NonNull LinearLayout timeYearLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView totalPoint,
      @NonNull EditText tvPassLine, @NonNull TextView tvTimeHour, @NonNull TextView tvTimeYear) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etDuration = etDuration;
    this.ivTitleBg = ivTitleBg;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.timeHourLayout = timeHourLayout;
    this.timeYearLayout = timeYearLayout;
    this.titleLayout = titleLayout;
    this.totalPoint = totalPoint;
    this.tvPassLine = tvPassLine;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeYear = tvTimeYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityCompletePaperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it; with false,
   * parent may be null.
   */
  @NonNull
  public static ActivityCompletePaperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself instead of parent, which
    // bind needs for its cast; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_complete_paper_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, or the cast at construction throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityCompletePaperInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block past the return, leaving id on the id that failed; no
    // later ids are looked up.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_duration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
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

      id = R.id.time_hour_layout;
      LinearLayout timeHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeHourLayout == null) {
        break missingId;
      }

      id = R.id.time_year_layout;
      LinearLayout timeYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeYearLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total_point;
      TextView totalPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalPoint == null) {
        break missingId;
      }

      id = R.id.tv_pass_line;
      EditText tvPassLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLine == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_year;
      TextView tvTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYear == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeeded, so the binding holds no null views.
      return new ActivityCompletePaperInfoBinding((RelativeLayout) rootView, btnConfirm, etDuration,
          ivTitleBg, leftImageview, leftTextview, timeHourLayout, timeYearLayout, titleLayout,
          totalPoint, tvPassLine, tvTimeHour, tvTimeYear);
    }
    // Example: if et_duration is absent, id is R.id.et_duration and the message names it as
    // package:id/et_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
