/*
 * Wraps the twenty required child views of the activity_random_exam_make layout, whose root is a
 * RelativeLayout, in public final fields. inflate builds the view tree and passes its root to
 * bind. bind resolves the ids one after another in alphabetical order and calls the private
 * constructor only once all twenty are found, so no field of a built instance is null. The first
 * id that cannot be found ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityRandomExamMakeBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose return type is narrowed from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final TextView btnRecords;

  @NonNull
  public final LinearLayout choosePersonLayout;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout completeInfoLayout;

  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView fifthStepTitle;

  @NonNull
  public final TextView fourthStepTitle;

  @NonNull
  public final TextView infoState;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final LinearLayout makeExamLayout;

  @NonNull
  public final TextView personName;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final TextView postName;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final TextView secondStepTitle;

  @NonNull
  public final TextView thirdStepTitle;

  /**
   * titleLayout is typed FrameLayout, so the view with id title_layout must be a FrameLayout or a
   * subclass. Otherwise the assignment inside bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so bind is the only way to build an instance. It receives views that bind has already
   * checked for null and only stores them.
   */
  private ActivityRandomExamMakeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPublish, @NonNull TextView btnRecords,
      @NonNull LinearLayout choosePersonLayout, @NonNull LinearLayout companyLayout,
      @NonNull TextView companyName, @NonNull LinearLayout completeInfoLayout,
      @NonNull TextView examName, @NonNull TextView fifthStepTitle,
      @NonNull TextView fourthStepTitle, @NonNull TextView infoState,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull LinearLayout makeExamLayout, @NonNull TextView personName,
      @NonNull LinearLayout postLayout, @NonNull TextView postName,
      @NonNull ImageView rightImageview, @NonNull TextView secondStepTitle,
      @NonNull TextView thirdStepTitle, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.btnRecords = btnRecords;
    this.choosePersonLayout = choosePersonLayout;
    this.companyLayout = companyLayout;
    this.companyName = companyName;
    this.completeInfoLayout = completeInfoLayout;
    this.examName = examName;
    this.fifthStepTitle = fifthStepTitle;
    this.fourthStepTitle = fourthStepTitle;
    this.infoState = infoState;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.makeExamLayout = makeExamLayout;
    this.personName = personName;
    this.postLayout = postLayout;
    this.postName = postName;
    this.rightImageview = rightImageview;
    this.secondStepTitle = secondStepTitle;
    this.thirdStepTitle = thirdStepTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomExamMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomExamMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only drives layout-param
    // creation here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_random_exam_make, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException at
      // addView, before any view lookup happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomExamMakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception code,
    // with id left at the last value assigned. For example, if the first nineteen lookups succeed
    // and title_layout is absent, id ends as R.id.title_layout and the message names it. Because
    // lookups stop at the first failure, only one missing id is ever reported, even when several
    // are absent.
    missingId: {
      id = R.id.btn_publish;
      // findChildViewById returns its result typed to the receiving variable, so a view of the
      // wrong widget class surfaces as a ClassCastException at this assignment.
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_records;
      TextView btnRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnRecords == null) {
        break missingId;
      }

      id = R.id.choose_person_layout;
      LinearLayout choosePersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosePersonLayout == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.complete_info_layout;
      LinearLayout completeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeInfoLayout == null) {
        break missingId;
      }

      id = R.id.exam_name;
      TextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.fifth_step_title;
      TextView fifthStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (fifthStepTitle == null) {
        break missingId;
      }

      id = R.id.fourth_step_title;
      TextView fourthStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthStepTitle == null) {
        break missingId;
      }

      id = R.id.info_state;
      TextView infoState = ViewBindings.findChildViewById(rootView, id);
      if (infoState == null) {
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

      id = R.id.make_exam_layout;
      LinearLayout makeExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeExamLayout == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.post_layout;
      LinearLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.post_name;
      TextView postName = ViewBindings.findChildViewById(rootView, id);
      if (postName == null) {
        break missingId;
      }

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.second_step_title;
      TextView secondStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondStepTitle == null) {
        break missingId;
      }

      id = R.id.third_step_title;
      TextView thirdStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast still requires the
      // layout's root to be a RelativeLayout.
      return new ActivityRandomExamMakeBinding((RelativeLayout) rootView, btnPublish, btnRecords,
          choosePersonLayout, companyLayout, companyName, completeInfoLayout, examName,
          fifthStepTitle, fourthStepTitle, infoState, leftImageview, leftTextview, makeExamLayout,
          personName, postLayout, postName, rightImageview, secondStepTitle, thirdStepTitle,
          titleLayout);
    }
    // getResourceName converts the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
