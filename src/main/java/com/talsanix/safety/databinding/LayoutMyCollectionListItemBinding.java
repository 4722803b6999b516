/*
 * Binds a collection list row with a choose CheckBox, a choose layout, a course image, name, state
 * image and study status text, and also exposes the row root as itemLayout. bind looks up six
 * children in a fixed order, aliases itemLayout to the root between them, and constructs the
 * immutable holder. Both inflate methods end in bind.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutMyCollectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this one is final and non-null once bind succeeds, so callers
   * need no null checks.
   */
  @NonNull
  public final CheckBox chkChoose;

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView courseState;

  @NonNull
  public final LinearLayout itemChooseLayout;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView studyStatus;

  private LayoutMyCollectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkChoose, @NonNull ImageView courseImg, @NonNull TextView courseName,
      @NonNull ImageView courseState, @NonNull LinearLayout itemChooseLayout,
      @NonNull LinearLayout itemLayout, @NonNull TextView studyStatus) {
    this.rootView = rootView;
    this.chkChoose = chkChoose;
    this.courseImg = courseImg;
    this.courseName = courseName;
    this.courseState = courseState;
    this.itemChooseLayout = itemChooseLayout;
    this.itemLayout = itemLayout;
    this.studyStatus = studyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCollectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCollectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the row root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.layout_my_collection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCollectionListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.chk_choose;
      CheckBox chkChoose = ViewBindings.findChildViewById(rootView, id);
      if (chkChoose == null) {
        break missingId;
      }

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

      id = R.id.course_state;
      ImageView courseState = ViewBindings.findChildViewById(rootView, id);
      if (courseState == null) {
        break missingId;
      }

      // item_choose_layout is a separate child found by ID, unlike itemLayout below, which is
      // never looked up.
      id = R.id.item_choose_layout;
      LinearLayout itemChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseLayout == null) {
        break missingId;
      }

      // Aliasing the root needs no lookup and cannot break out. id still names item_choose_layout
      // here but is overwritten before the next check.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // A layout missing only study_status gets through five lookups before failing here.
      id = R.id.study_status;
      TextView studyStatus = ViewBindings.findChildViewById(rootView, id);
      if (studyStatus == null) {
        break missingId;
      }

      return new LayoutMyCollectionListItemBinding((LinearLayout) rootView, chkChoose, courseImg,
          courseName, courseState, itemChooseLayout, itemLayout, studyStatus);
    }
    // id is the last lookup assigned, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
