/*
 * Wraps layout_course_two_item with seven required children: a study-button text, a collection
 * count, a course time, a title, a RatingStarView, a study-person text and a title image. inflate
 * inflates the layout, using the optional parent for layout params, and hands the root to bind.
 * bind looks up the seven ids in a fixed order and fails on the first one absent. All fields are
 * final and set once in the private constructor, so a binding either holds every child or is never
 * created.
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
import com.talsanix.safety.widget.ratingstar.RatingStarView;

public final class LayoutCourseTwoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoStudy;

  @NonNull
  public final TextView collectionNum;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final RatingStarView rateStar;

  @NonNull
  public final TextView studyPerson;

  @NonNull
  public final ImageView titleImage;

  private LayoutCourseTwoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoStudy, @NonNull TextView collectionNum, @NonNull TextView courseTime,
      @NonNull TextView courseTitle, @NonNull RatingStarView rateStar,
      @NonNull TextView studyPerson, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.btnGoStudy = btnGoStudy;
    this.collectionNum = collectionNum;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.rateStar = rateStar;
    this.studyPerson = studyPerson;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from returning the parent. The manual attach below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseTwoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_go_study;
      TextView btnGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoStudy == null) {
        break missingId;
      }

      id = R.id.collection_num;
      TextView collectionNum = ViewBindings.findChildViewById(rootView, id);
      if (collectionNum == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.rate_star;
      // rate_star is resolved to the RatingStarView type, so the layout must declare that view
      // class under this id. Any other class fails with ClassCastException at this assignment.
      RatingStarView rateStar = ViewBindings.findChildViewById(rootView, id);
      if (rateStar == null) {
        break missingId;
      }

      id = R.id.study_person;
      TextView studyPerson = ViewBindings.findChildViewById(rootView, id);
      if (studyPerson == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two TextView
      // arguments would still compile but would cross-wire the fields.
      return new LayoutCourseTwoItemBinding((LinearLayout) rootView, btnGoStudy, collectionNum,
          courseTime, courseTitle, rateStar, studyPerson, titleImage);
    }
    // If btn_go_study is present and collection_num is absent, the message ends in
    // id/collection_num, and the five later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
