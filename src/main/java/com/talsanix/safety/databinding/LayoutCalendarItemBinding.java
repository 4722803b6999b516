/*
 * Binds layout_calendar_item, whose LinearLayout root holds the TextViews divider, tv_day and
 * tv_score found by id. The root is stored twice, as rootView and as llCustomItem, so getRoot and
 * that field reach the same view. inflate builds the tree and bind checks the children in order,
 * throwing if one is absent.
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

public final class LayoutCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final LinearLayout llCustomItem;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvScore;

  private LayoutCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull TextView divider,
      @NonNull LinearLayout llCustomItem, @NonNull TextView tvDay, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.divider = divider;
    this.llCustomItem = llCustomItem;
    this.tvDay = tvDay;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // llCustomItem is the root itself, which findChildViewById looks for only among descendants,
      // so it is taken from rootView by cast and needs no null check.
      LinearLayout llCustomItem = (LinearLayout) rootView;

      // When divider exists but tv_day does not, id is R.id.tv_day at the break and the exception
      // names tv_day.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The same view goes in as rootView and llCustomItem, keeping the two fields identical.
      return new LayoutCalendarItemBinding((LinearLayout) rootView, divider, llCustomItem, tvDay,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
