/*
 * Gives typed access to the eight child views of a personal profile item layout, found by id once
 * so callers need no repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind checks the children in a fixed order and throws on the first one that is absent. Only
 * after every child is found does it cast the root and call the private constructor, so every
 * field of a built instance is non-null.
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

public final class LayoutPersonalProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout annexLayout;

  @NonNull
  public final TextView annexName;

  @NonNull
  public final TextView annexTitle;

  /**
   * Held as a TextView, not a plain View: the lookup in bind is assigned to a TextView local, so a
   * view of another type under this id fails with ClassCastException.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView educationType;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView trainTime;

  @NonNull
  public final TextView viewAnnex;

  private LayoutPersonalProfileItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout annexLayout, @NonNull TextView annexName,
      @NonNull TextView annexTitle, @NonNull TextView divider, @NonNull TextView educationType,
      @NonNull TextView studyTime, @NonNull TextView trainTime, @NonNull TextView viewAnnex) {
    this.rootView = rootView;
    this.annexLayout = annexLayout;
    this.annexName = annexName;
    this.annexTitle = annexTitle;
    this.divider = divider;
    this.educationType = educationType;
    this.studyTime = studyTime;
    this.trainTime = trainTime;
    this.viewAnnex = viewAnnex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout parameters for the root, and
    // the root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The root is added by hand only when asked, and a
    // given parent still supplies layout parameters. When attachToParent is true the parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_personal_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalProfileItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.annex_layout;
      // Lookups run in this fixed sequence. When several views are missing, the error names the
      // first one in this sequence.
      LinearLayout annexLayout = ViewBindings.findChildViewById(rootView, id);
      if (annexLayout == null) {
        break missingId;
      }

      id = R.id.annex_name;
      TextView annexName = ViewBindings.findChildViewById(rootView, id);
      if (annexName == null) {
        break missingId;
      }

      id = R.id.annex_title;
      TextView annexTitle = ViewBindings.findChildViewById(rootView, id);
      if (annexTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.education_type;
      TextView educationType = ViewBindings.findChildViewById(rootView, id);
      if (educationType == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = ViewBindings.findChildViewById(rootView, id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.train_time;
      TextView trainTime = ViewBindings.findChildViewById(rootView, id);
      if (trainTime == null) {
        break missingId;
      }

      id = R.id.view_annex;
      TextView viewAnnex = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnex == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a missing child is reported
      // before a root of the wrong type; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new LayoutPersonalProfileItemBinding((LinearLayout) rootView, annexLayout, annexName,
          annexTitle, divider, educationType, studyTime, trainTime, viewAnnex);
    }
    // Example: if annex_layout and annex_name are found but annex_title is not, id still holds
    // R.id.annex_title, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
