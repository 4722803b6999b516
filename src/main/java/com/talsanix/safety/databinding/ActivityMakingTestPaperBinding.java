/*
 * Holds typed references to the views of the activity_making_test_paper layout, so callers read
 * fields instead of searching the tree. Every instance comes from bind, which is either called
 * directly on an existing view or reached through the two inflate overloads. Those overloads build
 * the tree from the layout resource, optionally add it to a parent, and then pass the root to
 * bind. bind looks up twenty child ids in a fixed order and calls the private constructor only
 * when all of them are found, so each public field of an instance is non-null. The first id that
 * cannot be found ends the call with a NullPointerException naming that id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

/**
 * Implements ViewBinding, whose getRoot lets code that knows only the interface reach the root
 * view.
 */
public final class ActivityMakingTestPaperBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  /**
   * The multiChoice, singleChoice, subjectiveQuestion and trueFalse prefixes each come with one
   * Commit TextView and a Number and a Point EditText, twelve fields in all, and bind looks each
   * trio up in that order.
   */
  @NonNull
  public final TextView multiChoiceCommit;

  @NonNull
  public final EditText multiChoiceNumber;

  @NonNull
  public final EditText multiChoicePoint;

  @NonNull
  public final TextView singleChoiceCommit;

  @NonNull
  public final EditText singleChoiceNumber;

  @NonNull
  public final EditText singleChoicePoint;

  @NonNull
  public final TextView subjectiveQuestionCommit;

  @NonNull
  public final EditText subjectiveQuestionNumber;

  @NonNull
  public final EditText subjectiveQuestionPoint;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView totalNumber;

  @NonNull
  public final TextView totalPoint;

  @NonNull
  public final TextView trueFalseCommit;

  @NonNull
  public final EditText trueFalseNumber;

  @NonNull
  public final EditText trueFalsePoint;

  @NonNull
  public final LinearLayout useOldLayout;

  /**
   * Private, so bind is its only caller; it stores the references bind found without checking them
   * again, which means the non-null promise of the fields rests on bind.
   */
  private ActivityMakingTestPaperBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnStart, @NonNull ImageView ivTitleBg, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull TextView multiChoiceCommit,
      @NonNull EditText multiChoiceNumber, @NonNull EditText multiChoicePoint,
      @NonNull TextView singleChoiceCommit, @NonNull EditText singleChoiceNumber,
      @NonNull EditText singleChoicePoint, @NonNull TextView subjectiveQuestionCommit,
      @NonNull EditText subjectiveQuestionNumber, @NonNull EditText subjectiveQuestionPoint,
      @NonNull LinearLayout titleLayout, @NonNull TextView totalNumber,
      @NonNull TextView totalPoint, @NonNull TextView trueFalseCommit,
      @NonNull EditText trueFalseNumber, @NonNull EditText trueFalsePoint,
      @NonNull LinearLayout useOldLayout) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivTitleBg = ivTitleBg;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.multiChoiceCommit = multiChoiceCommit;
    this.multiChoiceNumber = multiChoiceNumber;
    this.multiChoicePoint = multiChoicePoint;
    this.singleChoiceCommit = singleChoiceCommit;
    this.singleChoiceNumber = singleChoiceNumber;
    this.singleChoicePoint = singleChoicePoint;
    this.subjectiveQuestionCommit = subjectiveQuestionCommit;
    this.subjectiveQuestionNumber = subjectiveQuestionNumber;
    this.subjectiveQuestionPoint = subjectiveQuestionPoint;
    this.titleLayout = titleLayout;
    this.totalNumber = totalNumber;
    this.totalPoint = totalPoint;
    this.trueFalseCommit = trueFalseCommit;
    this.trueFalseNumber = trueFalseNumber;
    this.trueFalsePoint = trueFalsePoint;
    this.useOldLayout = useOldLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakingTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root whose XML layout attributes are not turned into
    // LayoutParams, since there is no parent to build them; the caller then places the root
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakingTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says: with true, LayoutInflater would
    // return parent instead of the inflated root, and bind would then search and cast the wrong
    // view. A non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_making_test_paper, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root stays attached to parent even
    // though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityMakingTestPaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The return at the end of the block is reached only when every lookup succeeded; each break
    // skips it and falls through to the exception code, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_start;
      // findChildViewById has a generic return type, so this assignment casts; a view that has the
      // id but is not a TextView raises ClassCastException here rather than taking the missing-id
      // path.
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.left_imageview;
      ImageView leftImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftImageview == null) {
        break missingId;
      }

      id = R.id.left_textview;
      TextView leftTextview = ViewBindings.findChildViewById(rootView, id);
      if (leftTextview == null) {
        break missingId;
      }

      id = R.id.multi_choice_commit;
      TextView multiChoiceCommit = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceCommit == null) {
        break missingId;
      }

      id = R.id.multi_choice_number;
      EditText multiChoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (multiChoiceNumber == null) {
        break missingId;
      }

      id = R.id.multi_choice_point;
      EditText multiChoicePoint = ViewBindings.findChildViewById(rootView, id);
      if (multiChoicePoint == null) {
        break missingId;
      }

      id = R.id.single_choice_commit;
      TextView singleChoiceCommit = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceCommit == null) {
        break missingId;
      }

      id = R.id.single_choice_number;
      EditText singleChoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceNumber == null) {
        break missingId;
      }

      id = R.id.single_choice_point;
      EditText singleChoicePoint = ViewBindings.findChildViewById(rootView, id);
      if (singleChoicePoint == null) {
        break missingId;
      }

      id = R.id.subjective_question_commit;
      TextView subjectiveQuestionCommit = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveQuestionCommit == null) {
        break missingId;
      }

      id = R.id.subjective_question_number;
      EditText subjectiveQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveQuestionNumber == null) {
        break missingId;
      }

      id = R.id.subjective_question_point;
      EditText subjectiveQuestionPoint = ViewBindings.findChildViewById(rootView, id);
      if (subjectiveQuestionPoint == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The order of the checks decides what is reported: if total_number and use_old_layout are
      // both absent, the break happens while id is R.id.total_number, so only total_number is
      // named.
      id = R.id.total_number;
      TextView totalNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalNumber == null) {
        break missingId;
      }

      id = R.id.total_point;
      TextView totalPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalPoint == null) {
        break missingId;
      }

      id = R.id.true_false_commit;
      TextView trueFalseCommit = ViewBindings.findChildViewById(rootView, id);
      if (trueFalseCommit == null) {
        break missingId;
      }

      id = R.id.true_false_number;
      EditText trueFalseNumber = ViewBindings.findChildViewById(rootView, id);
      if (trueFalseNumber == null) {
        break missingId;
      }

      id = R.id.true_false_point;
      EditText trueFalsePoint = ViewBindings.findChildViewById(rootView, id);
      if (trueFalsePoint == null) {
        break missingId;
      }

      id = R.id.use_old_layout;
      LinearLayout useOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (useOldLayout == null) {
        break missingId;
      }

      // Reached only after all twenty views were found; the cast requires the layout's root to be
      // a RelativeLayout, and any other class throws ClassCastException here.
      return new ActivityMakingTestPaperBinding((RelativeLayout) rootView, btnStart, ivTitleBg,
          leftImageview, leftTextview, multiChoiceCommit, multiChoiceNumber, multiChoicePoint,
          singleChoiceCommit, singleChoiceNumber, singleChoicePoint, subjectiveQuestionCommit,
          subjectiveQuestionNumber, subjectiveQuestionPoint, titleLayout, totalNumber, totalPoint,
          trueFalseCommit, trueFalseNumber, trueFalsePoint, useOldLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // "com.talsanix.safety:id/btn_start". It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // With multi_choice_point absent, the message reads "Missing required view with ID:
    // com.talsanix.safety:id/multi_choice_point"; only the first missing id is ever included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
