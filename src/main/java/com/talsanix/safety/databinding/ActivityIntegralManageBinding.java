/*
 * Binds the activity_integral_manage layout to eight typed fields: a ranking button, today's and
 * history totals, a task RecyclerView inside a SmartRefreshLayout, and the title bar views.
 * inflate creates the view tree and passes its root to bind; bind can also be called alone on an
 * inflated root. bind checks each id in alphabetical order and only builds the binding after every
 * lookup returns non-null, and otherwise throws a NullPointerException that names the first
 * missing id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

/**
 * A view binding class for the layout file {@code R.layout.activity_integral_manage}
 */
public final class ActivityIntegralManageBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a RelativeLayout, the class bind's cast requires of the
   * layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView; the layout's view under btn_ranking must be a TextView or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final TextView btnRanking;

  @NonNull
  public final TextView historyIntegral;

  @NonNull
  public final RecyclerView integralTaskRv;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  /**
   * A SmartRefreshLayout from the scwang refresh library; bind fails if the view under refresh is
   * another class.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A FrameLayout, as in the integral detail layout, so a LinearLayout under title_layout here
   * would fail bind's cast.
   */
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView todayIntegral;

  /**
   * Called only from bind, once all eight lookups are non-null, so each final field is non-null.
   */
  private ActivityIntegralManageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRanking, @NonNull TextView historyIntegral,
      @NonNull RecyclerView integralTaskRv, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull SmartRefreshLayout refresh,
      @NonNull FrameLayout titleLayout, @NonNull TextView todayIntegral) {
    this.rootView = rootView;
    this.btnRanking = btnRanking;
    this.historyIntegral = historyIntegral;
    this.integralTaskRv = integralTaskRv;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.refresh = refresh;
    this.titleLayout = titleLayout;
    this.todayIntegral = todayIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater and the attach happens manually below; with attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_integral_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralManageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success returns inside this block, so leaving it by a break is the only way to reach the
    // error lines after it.
    missingId: {
      id = R.id.btn_ranking;
      // findChildViewById searches under rootView, not rootView itself; the assignment casts, so a
      // view of the wrong class throws ClassCastException instead of the missing-view error.
      TextView btnRanking = ViewBindings.findChildViewById(rootView, id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.history_integral;
      TextView historyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (historyIntegral == null) {
        break missingId;
      }

      id = R.id.integral_task_rv;
      RecyclerView integralTaskRv = ViewBindings.findChildViewById(rootView, id);
      if (integralTaskRv == null) {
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

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.today_integral;
      TextView todayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (todayIntegral == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException after all lookups pass.
      return new ActivityIntegralManageBinding((RelativeLayout) rootView, btnRanking,
          historyIntegral, integralTaskRv, leftImageview, leftTextview, refresh, titleLayout,
          todayIntegral);
    }
    // Only the first failing id in lookup order is reported; with both refresh and today_integral
    // missing, the message names refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
