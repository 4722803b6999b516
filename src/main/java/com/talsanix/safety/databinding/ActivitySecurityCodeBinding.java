/*
 * Holds typed references to the views named in the activity_security_code layout, so activity code
 * can use them without lookups of its own. Both inflate methods build the view tree and pass it to
 * bind. bind finds each required view in a fixed order, and only when all are present does it call
 * the private constructor. Each field is set once, and getRoot returns the RelativeLayout at the
 * top of the tree.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySecurityCodeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and reached only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final TextView codeTips;

  @NonNull
  public final ImageView infoTip;

  @NonNull
  public final RelativeLayout jumpLayout;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView refreshTime;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvUserHead;

  /**
   * Typed as CircleImageView from the imported de.hdodenhof library. If the layout put some other
   * view type under user_head, bind would fail with a ClassCastException at the assignment rather
   * than with the missing-view error.
   */
  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView userName;

  /**
   * Private, so an instance can only come from bind, either directly or via inflate, and bind has
   * already checked that every argument is non-null.
   */
  private ActivitySecurityCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGo,
      @NonNull ImageView codeImage, @NonNull TextView codeTips, @NonNull ImageView infoTip,
      @NonNull RelativeLayout jumpLayout, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull TextView refreshTime,
      @NonNull FrameLayout titleLayout, @NonNull TextView tvUserHead,
      @NonNull CircleImageView userHead, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.codeImage = codeImage;
    this.codeTips = codeTips;
    this.infoTip = infoTip;
    this.jumpLayout = jumpLayout;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.refreshTime = refreshTime;
    this.titleLayout = titleLayout;
    this.tvUserHead = tvUserHead;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add getRoot() to the screen itself.
   */
  @NonNull
  public static ActivitySecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so here the parent only supplies
    // layout params and the explicit addView below does the attaching. Passing attachToParent as
    // true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCodeBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup fails and the block is left, id still
    // names the view that was not found.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and falls through
    // to the error path, and only the path where every view is found returns.
    missingId: {
      id = R.id.btn_go;
      // Searches under the root for the id, and null means the layout has no such view. Because
      // lookups run in this order, if both btn_go and code_image were absent the error would name
      // btn_go.
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.code_image;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.code_tips;
      TextView codeTips = ViewBindings.findChildViewById(rootView, id);
      if (codeTips == null) {
        break missingId;
      }

      id = R.id.info_tip;
      ImageView infoTip = ViewBindings.findChildViewById(rootView, id);
      if (infoTip == null) {
        break missingId;
      }

      id = R.id.jump_layout;
      RelativeLayout jumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout == null) {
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

      id = R.id.refresh_time;
      TextView refreshTime = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_head;
      TextView tvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHead == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; binding any other kind of
      // root View would throw ClassCastException after all lookups succeed.
      return new ActivitySecurityCodeBinding((RelativeLayout) rootView, btnGo, codeImage, codeTips,
          infoTip, jumpLayout, leftImageview, leftTextview, refreshTime, titleLayout, tvUserHead,
          userHead, userName);
    }
    // The numeric id is turned into its full resource name, such as "com.talsanix.safety:id/btn_go",
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Any incomplete layout ends in this NullPointerException with a descriptive message, so
    // callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
