/*
 * Exposes the views of the personal-info screen as typed fields. inflate builds
 * R.layout.activity_personal_info, and bind looks up twenty-five child views by id. bind then
 * passes them, with the RelativeLayout root, to the private constructor in a single call. Many
 * entries come as a TextView and a LinearLayout with matching names. There is also one CardView,
 * one ImageView, one FrameLayout and a CircleImageView from the hdodenhof library. Every field is
 * final and non-null once construction succeeds, because bind throws at the first id it cannot
 * find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, the type the cast in bind demands of the layout's
   * root element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView authentication;

  @NonNull
  public final LinearLayout authenticationLayout;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final LinearLayout birthdayLayout;

  /**
   * The only CardView here. Its id cdv_unit_layout is separate from unit_layout, so both must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final CardView cdvUnitLayout;

  @NonNull
  public final LinearLayout certificateLayout;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView post;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvUserHead;

  @NonNull
  public final TextView unit;

  @NonNull
  public final LinearLayout unitLayout;

  /**
   * Declared as CircleImageView, so the view with id user_head must be that class or a subclass,
   * or bind fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final LinearLayout userHeadLayout;

  /**
   * The argument order in bind's return statement must follow this parameter order. Ten parameters
   * are TextView and eleven are LinearLayout, so two same-typed arguments swapped there would
   * still compile and would bind the wrong views.
   */
  private ActivityPersonalInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressLayout, @NonNull TextView authentication,
      @NonNull LinearLayout authenticationLayout, @NonNull TextView birthday,
      @NonNull LinearLayout birthdayLayout, @NonNull CardView cdvUnitLayout,
      @NonNull LinearLayout certificateLayout, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull TextView nickname,
      @NonNull LinearLayout nicknameLayout, @NonNull LinearLayout phoneLayout,
      @NonNull TextView phoneNum, @NonNull TextView post, @NonNull LinearLayout postLayout,
      @NonNull LinearLayout profileLayout, @NonNull TextView sex, @NonNull LinearLayout sexLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView tvUserHead, @NonNull TextView unit,
      @NonNull LinearLayout unitLayout, @NonNull CircleImageView userHead,
      @NonNull LinearLayout userHeadLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.authentication = authentication;
    this.authenticationLayout = authenticationLayout;
    this.birthday = birthday;
    this.birthdayLayout = birthdayLayout;
    this.cdvUnitLayout = cdvUnitLayout;
    this.certificateLayout = certificateLayout;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.phoneLayout = phoneLayout;
    this.phoneNum = phoneNum;
    this.post = post;
    this.postLayout = postLayout;
    this.profileLayout = profileLayout;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.titleLayout = titleLayout;
    this.tvUserHead = tvUserHead;
    this.unit = unit;
    this.unitLayout = unitLayout;
    this.userHead = userHead;
    this.userHeadLayout = userHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped instead of becoming
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only lends its LayoutParams type,
    // and adding the view happens by hand below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the same work for an attached or a detached root.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this order, twenty-five in all. For example, if the layout lacks only
    // user_head, the break leaves id equal to R.id.user_head and user_head_layout is never
    // searched. The exception names only the first missing id, even when later ones are also
    // absent.
    missingId: {
      id = R.id.address;
      // The generic lookup returns null when no descendant carries the id. The typed assignment
      // throws ClassCastException if a descendant has the id but is not a TextView.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.authentication;
      TextView authentication = ViewBindings.findChildViewById(rootView, id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.authentication_layout;
      LinearLayout authenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLayout == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      LinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.cdv_unit_layout;
      CardView cdvUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdvUnitLayout == null) {
        break missingId;
      }

      id = R.id.certificate_layout;
      LinearLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateLayout == null) {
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
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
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
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.post_layout;
      LinearLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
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

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_head_layout;
      LinearLayout userHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeadLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityPersonalInfoBinding((RelativeLayout) rootView, address, addressLayout,
          authentication, authenticationLayout, birthday, birthdayLayout, cdvUnitLayout,
          certificateLayout, leftImageview, leftTextview, nickname, nicknameLayout, phoneLayout,
          phoneNum, post, postLayout, profileLayout, sex, sexLayout, titleLayout, tvUserHead, unit,
          unitLayout, userHead, userHeadLayout);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message, e.g.
    // "com.talsanix.safety:id/cdv_unit_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view, so callers see the same exception type
    // whichever of the twenty-five ids is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
