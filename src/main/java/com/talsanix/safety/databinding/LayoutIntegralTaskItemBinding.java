/*
 * Wraps the layout_integral_task_item tree in a holder with typed fields for its ten child views.
 * Among them are a nested LinearLayout and a ZzHorizontalProgressBar from a third-party library.
 * inflate creates the tree, optionally attaches it to a parent and then calls bind, and bind can
 * also be given a root that was inflated elsewhere. bind resolves the ten ids one by one and
 * returns the holder only when all resolve; otherwise it throws with the name of the first absent
 * id.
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

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public final class LayoutIntegralTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnView;

  @NonNull
  public final TextView currentPoint;

  @NonNull
  public final LinearLayout loginPointLayout;

  /**
   * Typed as ZzHorizontalProgressBar; the layout's progress_bar must be that class, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ZzHorizontalProgressBar progressBar;

  @NonNull
  public final TextView taskDescribe;

  @NonNull
  public final TextView taskLimit;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskPer;

  @NonNull
  public final TextView taskPer2;

  @NonNull
  public final TextView totalPoint;

  /**
   * Argument order matches field order, and bind passes the ten views in that same order.
   */
  private LayoutIntegralTaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnView,
      @NonNull TextView currentPoint, @NonNull LinearLayout loginPointLayout,
      @NonNull ZzHorizontalProgressBar progressBar, @NonNull TextView taskDescribe,
      @NonNull TextView taskLimit, @NonNull TextView taskName, @NonNull TextView taskPer,
      @NonNull TextView taskPer2, @NonNull TextView totalPoint) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.currentPoint = currentPoint;
    this.loginPointLayout = loginPointLayout;
    this.progressBar = progressBar;
    this.taskDescribe = taskDescribe;
    this.taskLimit = taskLimit;
    this.taskName = taskName;
    this.taskPer = taskPer;
    this.taskPer2 = taskPer2;
    this.totalPoint = totalPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntegralTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntegralTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches, so the returned view is the item root that bind needs. A null parent
    // with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.layout_integral_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutIntegralTaskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order; if both task_per and task_per2 were absent, only task_per would
      // be reported, because the block breaks on the first null.
      id = R.id.btn_view;
      ImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.current_point;
      TextView currentPoint = ViewBindings.findChildViewById(rootView, id);
      if (currentPoint == null) {
        break missingId;
      }

      id = R.id.login_point_layout;
      LinearLayout loginPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPointLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ZzHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.task_describe;
      TextView taskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (taskDescribe == null) {
        break missingId;
      }

      id = R.id.task_limit;
      TextView taskLimit = ViewBindings.findChildViewById(rootView, id);
      if (taskLimit == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_per;
      TextView taskPer = ViewBindings.findChildViewById(rootView, id);
      if (taskPer == null) {
        break missingId;
      }

      id = R.id.task_per2;
      TextView taskPer2 = ViewBindings.findChildViewById(rootView, id);
      if (taskPer2 == null) {
        break missingId;
      }

      id = R.id.total_point;
      TextView totalPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalPoint == null) {
        break missingId;
      }

      // Only reached after all ten lookups return non-null; the root cast fails with
      // ClassCastException unless the root is a LinearLayout.
      return new LayoutIntegralTaskItemBinding((LinearLayout) rootView, btnView, currentPoint,
          loginPointLayout, progressBar, taskDescribe, taskLimit, taskName, taskPer, taskPer2,
          totalPoint);
    }
    // Converts the failing id into its resource name, e.g. com.talsanix.safety:id/task_per2.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore either returns a complete binding or throws; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
