/*
 * Gives typed, direct access to the views of the activity_setting layout. An instance comes from
 * one of the inflate overloads, which inflate the layout and pass its root to bind, or from
 * calling bind on a tree that is already inflated. bind looks up nine child ids in a fixed order
 * and returns a fully populated instance, or it throws and names the first id it could not find.
 * So every public field is non-null once an instance exists.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

/**
 * Every field is final and is set once in the private constructor, so a binding keeps pointing at
 * the exact views it was bound to.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout accountSafeLayout;

  @NonNull
  public final TextView authentication;

  @NonNull
  public final LinearLayout genericLayout;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final LinearLayout loginOutLayout;

  @NonNull
  public final LinearLayout newMessageLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so instances come only from bind, after each argument has been checked against the
   * layout.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout accountSafeLayout, @NonNull TextView authentication,
      @NonNull LinearLayout genericLayout, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull LinearLayout loginOutLayout,
      @NonNull LinearLayout newMessageLayout, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.accountSafeLayout = accountSafeLayout;
    this.authentication = authentication;
    this.genericLayout = genericLayout;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.loginOutLayout = loginOutLayout;
    this.newMessageLayout = newMessageLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so the inflater returns the layout root rather than the parent.
    // The parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching is done by hand. Callers must pass a non-null parent whenever attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Before each lookup the id is stored here. A break out of the labeled block therefore leaves
    // it holding the first missing id in lookup order, for example about_layout is checked before
    // account_safe_layout.
    int id;
    missingId: {
      id = R.id.about_layout;
      // The order of these lookups decides which id gets reported when several views are absent.
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.account_safe_layout;
      LinearLayout accountSafeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSafeLayout == null) {
        break missingId;
      }

      id = R.id.authentication;
      TextView authentication = ViewBindings.findChildViewById(rootView, id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.generic_layout;
      LinearLayout genericLayout = ViewBindings.findChildViewById(rootView, id);
      if (genericLayout == null) {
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

      id = R.id.login_out_layout;
      LinearLayout loginOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginOutLayout == null) {
        break missingId;
      }

      id = R.id.new_message_layout;
      LinearLayout newMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutLayout, accountSafeLayout,
          authentication, genericLayout, leftImageview, leftTextview, loginOutLayout,
          newMessageLayout, titleLayout);
    }
    // Turns the numeric id into its full resource name for the message. A missing title_layout
    // would appear as com.talsanix.safety:id/title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
