/*
 * Wraps a random exam list item in fifteen typed view references: text fields, one state image and
 * three inner LinearLayouts. inflate builds the tree from layout_random_exam_item and hands it to
 * bind. bind resolves each id in turn, stops at the first one missing and throws with that id's
 * resource name. Otherwise it casts the root to LinearLayout and passes every reference to the
 * private constructor. No field can be null in a returned instance.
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

public final class LayoutRandomExamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final TextView distributeTime;

  @NonNull
  public final TextView enterpriseName;

  @NonNull
  public final TextView examDuration;

  @NonNull
  public final TextView examStartTime;

  /**
   * The only ImageView in this binding. Its lookup in bind is assigned to an ImageView local, so a
   * different view type under exam_state throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ImageView examState;

  /**
   * Each field ending in Layout is a LinearLayout found by id below the root, distinct from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout examStateLayout;

  @NonNull
  public final TextView industryName;

  @NonNull
  public final LinearLayout jumpLayout;

  @NonNull
  public final TextView personNumber;

  @NonNull
  public final LinearLayout personNumberLayout;

  @NonNull
  public final TextView postLab;

  @NonNull
  public final TextView postName;

  @NonNull
  public final TextView testLab;

  @NonNull
  public final TextView testScore;

  /**
   * Private: bind is the sole caller, and it only reaches here once all fifteen lookups have
   * succeeded.
   */
  private LayoutRandomExamItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJump,
      @NonNull TextView distributeTime, @NonNull TextView enterpriseName,
      @NonNull TextView examDuration, @NonNull TextView examStartTime,
      @NonNull ImageView examState, @NonNull LinearLayout examStateLayout,
      @NonNull TextView industryName, @NonNull LinearLayout jumpLayout,
      @NonNull TextView personNumber, @NonNull LinearLayout personNumberLayout,
      @NonNull TextView postLab, @NonNull TextView postName, @NonNull TextView testLab,
      @NonNull TextView testScore) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.distributeTime = distributeTime;
    this.enterpriseName = enterpriseName;
    this.examDuration = examDuration;
    this.examStartTime = examStartTime;
    this.examState = examState;
    this.examStateLayout = examStateLayout;
    this.industryName = industryName;
    this.jumpLayout = jumpLayout;
    this.personNumber = personNumber;
    this.personNumberLayout = personNumberLayout;
    this.postLab = postLab;
    this.postName = postName;
    this.testLab = testLab;
    this.testScore = testScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRandomExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRandomExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if any, only shapes layout parameters. Attaching is
    // a separate addView that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_random_exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRandomExamItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names, from btn_jump to test_score.
      // When several are missing, the error names the alphabetically first; for example, missing
      // both jump_layout and test_score reports jump_layout.
      id = R.id.btn_jump;
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.distribute_time;
      TextView distributeTime = ViewBindings.findChildViewById(rootView, id);
      if (distributeTime == null) {
        break missingId;
      }

      id = R.id.enterprise_name;
      TextView enterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseName == null) {
        break missingId;
      }

      id = R.id.exam_duration;
      TextView examDuration = ViewBindings.findChildViewById(rootView, id);
      if (examDuration == null) {
        break missingId;
      }

      id = R.id.exam_start_time;
      TextView examStartTime = ViewBindings.findChildViewById(rootView, id);
      if (examStartTime == null) {
        break missingId;
      }

      // exam_state is checked before exam_state_layout, so if both are missing, the image is the
      // one reported.
      id = R.id.exam_state;
      ImageView examState = ViewBindings.findChildViewById(rootView, id);
      if (examState == null) {
        break missingId;
      }

      id = R.id.exam_state_layout;
      LinearLayout examStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (examStateLayout == null) {
        break missingId;
      }

      id = R.id.industry_name;
      TextView industryName = ViewBindings.findChildViewById(rootView, id);
      if (industryName == null) {
        break missingId;
      }

      id = R.id.jump_layout;
      LinearLayout jumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout == null) {
        break missingId;
      }

      id = R.id.person_number;
      TextView personNumber = ViewBindings.findChildViewById(rootView, id);
      if (personNumber == null) {
        break missingId;
      }

      id = R.id.person_number_layout;
      LinearLayout personNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (personNumberLayout == null) {
        break missingId;
      }

      id = R.id.post_lab;
      TextView postLab = ViewBindings.findChildViewById(rootView, id);
      if (postLab == null) {
        break missingId;
      }

      id = R.id.post_name;
      TextView postName = ViewBindings.findChildViewById(rootView, id);
      if (postName == null) {
        break missingId;
      }

      id = R.id.test_lab;
      TextView testLab = ViewBindings.findChildViewById(rootView, id);
      if (testLab == null) {
        break missingId;
      }

      id = R.id.test_score;
      TextView testScore = ViewBindings.findChildViewById(rootView, id);
      if (testScore == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing view is reported ahead of a
      // root that is not a LinearLayout.
      return new LayoutRandomExamItemBinding((LinearLayout) rootView, btnJump, distributeTime,
          enterpriseName, examDuration, examStartTime, examState, examStateLayout, industryName,
          jumpLayout, personNumber, personNumberLayout, postLab, postName, testLab, testScore);
    }
    // id holds the last id tried, which is the one that failed. Example: if only post_name is
    // absent, the thirteen earlier lookups pass and the message names post_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
