/*
 * Binds a recommended course card whose root is a CardView holding a course image, a course name
 * text and a text kept as num. inflate builds the card from layout_recommend_course_item and
 * passes it to bind. bind finds the image, name and num in that order and throws naming the first
 * one missing. Otherwise it wraps the root cast to CardView.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutRecommendCourseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView num;

  private LayoutRecommendCourseItemBinding(@NonNull CardView rootView,
      @NonNull ImageView courseImg, @NonNull TextView courseName, @NonNull TextView num) {
    this.rootView = rootView;
    this.courseImg = courseImg;
    this.courseName = courseName;
    this.num = num;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as CardView, so callers can use card-specific methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static LayoutRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recommend_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendCourseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.course_img;
      ImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      // Reached only after course_img and course_name were found, so a failure here names num.
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The cast comes last: a root that is not a CardView throws ClassCastException, even when
      // all three children are present.
      return new LayoutRecommendCourseItemBinding((CardView) rootView, courseImg, courseName, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
