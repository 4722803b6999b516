/*
 * Gives typed access to the activity_set_nickname_and_phone layout: two EditText fields, their
 * enclosing LinearLayouts, two delete ImageViews, a complete TextView and a FrameLayout title area
 * with left, center and right image and text slots. inflate creates the tree and passes it to
 * bind. bind resolves the fourteen ids in the order listed and stops at the first missing one, and
 * only when all are found does the private constructor run. Nothing is reassigned after
 * construction, and getRoot returns the top LinearLayout.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivitySetNicknameAndPhoneBinding implements ViewBinding {
  /**
   * The whole inflated tree, returned by getRoot. The public fields below are all children found
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageView btnDeleteOne;

  @NonNull
  public final ImageView btnDeleteTwo;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final TextView rightTextview;

  /**
   * Here the title is a plain FrameLayout inside this layout, not an included title bar with its
   * own binding, so its left, center and right slots appear as direct fields of this class.
   */
  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Receives only views that bind has already checked; because it is private, nulls cannot be
   * passed in from outside.
   */
  private ActivitySetNicknameAndPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComplete, @NonNull ImageView btnDeleteOne,
      @NonNull ImageView btnDeleteTwo, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull EditText nickname,
      @NonNull LinearLayout nicknameLayout, @NonNull LinearLayout phoneLayout,
      @NonNull EditText phoneNum, @NonNull ImageView rightImageview,
      @NonNull TextView rightTextview, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnDeleteOne = btnDeleteOne;
    this.btnDeleteTwo = btnDeleteTwo;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNum = phoneNum;
    this.rightImageview = rightImageview;
    this.rightTextview = rightTextview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container layout params are applied and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActivitySetNicknameAndPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNicknameAndPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree here; when attachToParent is true, the addView below
    // does it, and a null parent then fails.
    View root = inflater.inflate(R.layout.activity_set_nickname_and_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNicknameAndPhoneBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on any break it holds the id that was not found.
    int id;
    // Labeled block: a break jumps past the return to the error path below.
    missingId: {
      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_delete_one;
      ImageView btnDeleteOne = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOne == null) {
        break missingId;
      }

      id = R.id.btn_delete_two;
      ImageView btnDeleteTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTwo == null) {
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

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_num;
      // phone_num must be an EditText or a subclass; a plain TextView under that id would fail
      // with ClassCastException at this assignment, not with the missing-view message.
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.right_textview;
      TextView rightTextview = ViewBindings.findChildViewById(rootView, id);
      if (rightTextview == null) {
        break missingId;
      }

      // Last lookup. For example, if only title_layout were missing, all thirteen earlier views
      // would be found and then dropped, and the error would name title_layout.
      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different top element throws
      // ClassCastException here.
      return new ActivitySetNicknameAndPhoneBinding((LinearLayout) rootView, btnComplete,
          btnDeleteOne, btnDeleteTwo, centerImageview, centerTextview, leftImageview, leftTextview,
          nickname, nicknameLayout, phoneLayout, phoneNum, rightImageview, rightTextview,
          titleLayout);
    }
    // The numeric id is turned into its resource name, such as "com.talsanix.safety:id/phone_num", for
    // a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with an exception rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
