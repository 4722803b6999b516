/*
 * Wraps a layout_course_practice tree: a jump-button image, a practiceNum text view, and the root
 * LinearLayout exposed a second time as coursePracticeLayout. bind resolves the image first, takes
 * the root by cast, then resolves the text view. inflate only inflates the layout and delegates to
 * bind.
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

public final class LayoutCoursePracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnJumpPractice;

  @NonNull
  public final LinearLayout coursePracticeLayout;

  @NonNull
  public final TextView practiceNum;

  private LayoutCoursePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnJumpPractice, @NonNull LinearLayout coursePracticeLayout,
      @NonNull TextView practiceNum) {
    this.rootView = rootView;
    this.btnJumpPractice = btnJumpPractice;
    this.coursePracticeLayout = coursePracticeLayout;
    this.practiceNum = practiceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned binding's root has no parent and the caller must add
   * it. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static LayoutCoursePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes parent only a source of layout params, so the inflater returns the layout's root
    // rather than parent.
    View root = inflater.inflate(R.layout.layout_course_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePracticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_jump_practice;
      ImageView btnJumpPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpPractice == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before practice_num is checked.
      LinearLayout coursePracticeLayout = (LinearLayout) rootView;

      id = R.id.practice_num;
      TextView practiceNum = ViewBindings.findChildViewById(rootView, id);
      if (practiceNum == null) {
        break missingId;
      }

      return new LayoutCoursePracticeBinding((LinearLayout) rootView, btnJumpPractice,
          coursePracticeLayout, practiceNum);
    }
    // btn_jump_practice is checked first, so a layout missing both children reports the name
    // ending in id/btn_jump_practice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
