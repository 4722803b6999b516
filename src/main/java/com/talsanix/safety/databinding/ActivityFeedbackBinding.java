/*
 * Gives typed access to the views of the activity_feedback layout: three text buttons, two
 * EditText inputs, a RadioGroup with four RadioButtons, an upload RecyclerView and title views
 * under a LinearLayout root. inflate builds the layout and always delegates to bind. bind resolves
 * all seventeen child views in a fixed order and passes them positionally to the private
 * constructor. It throws on the first ID it cannot find, so a returned binding has every field
 * set.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnConnectUs;

  @NonNull
  public final TextView btnRecords;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText feedbkContent;

  /**
   * The group and its four buttons are separate fields, each looked up from the root on its own,
   * so code can reach a button directly without searching inside the group.
   */
  @NonNull
  public final RadioGroup feedbkTypeLayout;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final ImageView rightImageview;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager are left for the
   * caller to set.
   */
  @NonNull
  public final RecyclerView rlvUpload;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final RadioButton typeAdvise;

  @NonNull
  public final RadioButton typeBug;

  @NonNull
  public final RadioButton typeFeedback;

  @NonNull
  public final RadioButton typeOpinion;

  /**
   * Five parameters are TextViews, two are EditTexts and four are RadioButtons, so swapped
   * arguments of the same type still compile; the call at the end of bind must keep this exact
   * parameter order or fields silently point at the wrong views.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnConnectUs, @NonNull TextView btnRecords,
      @NonNull ImageView centerImageview, @NonNull TextView centerTextview,
      @NonNull EditText contact, @NonNull EditText feedbkContent,
      @NonNull RadioGroup feedbkTypeLayout, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull ImageView rightImageview,
      @NonNull RecyclerView rlvUpload, @NonNull FrameLayout titleLayout,
      @NonNull RadioButton typeAdvise, @NonNull RadioButton typeBug,
      @NonNull RadioButton typeFeedback, @NonNull RadioButton typeOpinion) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConnectUs = btnConnectUs;
    this.btnRecords = btnRecords;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.contact = contact;
    this.feedbkContent = feedbkContent;
    this.feedbkTypeLayout = feedbkTypeLayout;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.rightImageview = rightImageview;
    this.rlvUpload = rlvUpload;
    this.titleLayout = titleLayout;
    this.typeAdvise = typeAdvise;
    this.typeBug = typeBug;
    this.typeFeedback = typeFeedback;
    this.typeOpinion = typeOpinion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; it is added explicitly
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Lookups run from btn_confirm to type_opinion, and id is updated before each one, so a break
    // names the view that failed; for example, if feedbk_type_layout is missing, the message names
    // the group, not any of the radio buttons checked after it.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_connect_us;
      TextView btnConnectUs = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectUs == null) {
        break missingId;
      }

      id = R.id.btn_records;
      TextView btnRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnRecords == null) {
        break missingId;
      }

      id = R.id.center_imageview;
      ImageView centerImageview = ViewBindings.findChildViewById(rootView, id);
      if (centerImageview == null) {
        break missingId;
      }

      id = R.id.center_textview;
      TextView centerTextview = ViewBindings.findChildViewById(rootView, id);
      if (centerTextview == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.feedbk_content;
      EditText feedbkContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbkContent == null) {
        break missingId;
      }

      id = R.id.feedbk_type_layout;
      RadioGroup feedbkTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbkTypeLayout == null) {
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

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.rlv_upload;
      RecyclerView rlvUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlvUpload == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from feedbkTypeLayout, so they are found
      // wherever they sit under the root's children.
      id = R.id.type_advise;
      RadioButton typeAdvise = ViewBindings.findChildViewById(rootView, id);
      if (typeAdvise == null) {
        break missingId;
      }

      id = R.id.type_bug;
      RadioButton typeBug = ViewBindings.findChildViewById(rootView, id);
      if (typeBug == null) {
        break missingId;
      }

      id = R.id.type_feedback;
      RadioButton typeFeedback = ViewBindings.findChildViewById(rootView, id);
      if (typeFeedback == null) {
        break missingId;
      }

      id = R.id.type_opinion;
      RadioButton typeOpinion = ViewBindings.findChildViewById(rootView, id);
      if (typeOpinion == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order. The cast requires a LinearLayout
      // root and otherwise throws ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnConfirm, btnConnectUs,
          btnRecords, centerImageview, centerTextview, contact, feedbkContent, feedbkTypeLayout,
          leftImageview, leftTextview, rightImageview, rlvUpload, titleLayout, typeAdvise, typeBug,
          typeFeedback, typeOpinion);
    }
    // getResourceName expands the failing integer ID into its package:type/entry name, so the
    // error identifies the layout view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
