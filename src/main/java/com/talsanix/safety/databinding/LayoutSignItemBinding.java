/*
 * Binds the sign item layout, a LinearLayout root with eight required children: a RelativeLayout,
 * two ImageViews, three TextViews and two plain Views. Both inflate overloads pass through bind,
 * which either returns an instance holding all eight references or throws naming the first missing
 * id. lineBottom and lineTop are typed only as View, so callers get no widget-specific methods on
 * them without a cast.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutSignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout circleLayout;

  @NonNull
  public final TextView getTime;

  @NonNull
  public final ImageView hollowCircle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView integralNum;

  /**
   * Typed as View, so whatever widget class the layout declares for this id is accepted, but only
   * generic View methods are available.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ImageView solidCircle;

  private LayoutSignItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout circleLayout, @NonNull TextView getTime,
      @NonNull ImageView hollowCircle, @NonNull TextView infoTitle, @NonNull TextView integralNum,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull ImageView solidCircle) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.getTime = getTime;
    this.hollowCircle = hollowCircle;
    this.infoTitle = infoTitle;
    this.integralNum = integralNum;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.solidCircle = solidCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while
    // keeping the inflater's return value equal to this layout's root.
    View root = inflater.inflate(R.layout.layout_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checked order is circle_layout, get_time, hollow_circle, info_title, integral_num,
    // line_bottom, line_top, solid_circle. If both line ids are missing, only line_bottom is
    // reported, because the block is left at the first failure.
    missingId: {
      id = R.id.circle_layout;
      RelativeLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.get_time;
      TextView getTime = ViewBindings.findChildViewById(rootView, id);
      if (getTime == null) {
        break missingId;
      }

      id = R.id.hollow_circle;
      ImageView hollowCircle = ViewBindings.findChildViewById(rootView, id);
      if (hollowCircle == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.integral_num;
      TextView integralNum = ViewBindings.findChildViewById(rootView, id);
      if (integralNum == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // The lookup's result type is inferred from the variable, so declaring View here means any
      // view class with this id passes without a ClassCastException.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.solid_circle;
      ImageView solidCircle = ViewBindings.findChildViewById(rootView, id);
      if (solidCircle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root of another type throws
      // ClassCastException here.
      return new LayoutSignItemBinding((LinearLayout) rootView, circleLayout, getTime, hollowCircle,
          infoTitle, integralNum, lineBottom, lineTop, solidCircle);
    }
    // A missing solid_circle, for instance, gives "Missing required view with ID:
    // <package>:id/solid_circle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
