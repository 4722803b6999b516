/*
 * Binds one course item layout: a LinearLayout root holding three text views and an image view.
 * Both inflate overloads inflate detached and then call bind, which finds the four children by id
 * in a fixed order and returns a binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first id not found.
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

public final class LayoutTrainCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final TextView studyStatus;

  @NonNull
  public final ImageView titleImage;

  private LayoutTrainCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseTitle, @NonNull TextView courseType, @NonNull TextView studyStatus,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.courseType = courseType;
    this.studyStatus = studyStatus;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater generates no layout params for the root; the container that
    // later receives the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root for bind; attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_train_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainCourseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_type;
      TextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      id = R.id.study_status;
      TextView studyStatus = ViewBindings.findChildViewById(rootView, id);
      if (studyStatus == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all four
      // lookups have succeeded.
      return new LayoutTrainCourseItemBinding((LinearLayout) rootView, courseTitle, courseType,
          studyStatus, titleImage);
    }
    // If course_type and title_image are both absent, course_title is found, the break happens at
    // course_type, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
