/*
 * Holds direct references to the six required children of an inflated layout_course_item tree: a
 * course title, a course type, two divider TextViews, a study status and a title image. Callers
 * either call inflate, which builds the tree and hands its root to bind, or call bind on a view
 * they already have. bind resolves each child once, so later code reads final fields instead of
 * repeating id lookups. If any child is absent, bind throws and no binding exists.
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

public final class LayoutCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView studyStatus;

  @NonNull
  public final ImageView titleImage;

  private LayoutCourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView courseTitle,
      @NonNull TextView courseType, @NonNull TextView divider, @NonNull TextView divider2,
      @NonNull TextView studyStatus, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.courseType = courseType;
    this.divider = divider;
    this.divider2 = divider2;
    this.studyStatus = studyStatus;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater uses parent only to build layout params and returns the
    // layout's own root. Attaching is done by hand below, so bind receives that root rather than
    // the parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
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

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      TextView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      // The root is cast to LinearLayout, so bind on a root of another type throws
      // ClassCastException, and only after all six lookups have passed.
      return new LayoutCourseItemBinding((LinearLayout) rootView, courseTitle, courseType, divider,
          divider2, studyStatus, titleImage);
    }
    // The message carries the full resource name. When only divider2 is absent it ends in
    // id/divider2; when divider and study_status are both absent, divider is reported because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
