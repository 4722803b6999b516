/*
 * Keeps references to the required title text, type text and title image of a
 * layout_course_one_item tree. Both entry points take the same path: inflate creates the tree,
 * using the optional parent for layout params, then delegates to bind. bind checks the three
 * children in field order and either builds the binding or throws, naming the first absent id.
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

public final class LayoutCourseOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final ImageView titleImage;

  private LayoutCourseOneItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseTitle, @NonNull TextView courseType, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.courseType = courseType;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned root as the layout's own root. Attaching is done manually so bind
    // never receives the parent instead, and that attach step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseOneItemBinding bind(@NonNull View rootView) {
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

      id = R.id.title_image;
      // The generic lookup result is cast to the assigned type. If the view with id title_image is
      // not an ImageView, a ClassCastException is thrown here rather than a missing-view error.
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new LayoutCourseOneItemBinding((LinearLayout) rootView, courseTitle, courseType,
          titleImage);
    }
    // If courseTitle is present and courseType is absent, id still holds course_type from its last
    // assignment, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
