/*
 * Binds the activity_set_new_password layout. inflate builds the tree, bind finds each named view
 * in order and hands them to the private constructor, and getRoot returns the top LinearLayout.
 * The title bar is an included layout, so it is not stored as a plain view but as its own
 * LayoutTitleBarBinding, and its views are reached through titleBar.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivitySetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView psdTip;

  @NonNull
  public final ImageView showPsd;

  /**
   * A nested binding rather than a view, built in bind from the view that carries the title_bar
   * id.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySetNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText password, @NonNull LinearLayout passwordLayout,
      @NonNull TextView passwordTitle, @NonNull TextView psdTip, @NonNull ImageView showPsd,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordTitle = passwordTitle;
    this.psdTip = psdTip;
    this.showPsd = showPsd;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree; attaching happens only through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just looked up. For example, if psd_tip is absent, then
    // btn_next through password_title were found and the error path resolves R.id.psd_tip.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.psd_tip;
      TextView psdTip = ViewBindings.findChildViewById(rootView, id);
      if (psdTip == null) {
        break missingId;
      }

      id = R.id.show_psd;
      ImageView showPsd = ViewBindings.findChildViewById(rootView, id);
      if (showPsd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because the id sits on an included layout; only the next step
      // gives typed access to its contents.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include is wrapped only after the null check, so a missing title_bar is reported with
      // its own id here.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivitySetNewPasswordBinding((LinearLayout) rootView, btnNext, password,
          passwordLayout, passwordTitle, psdTip, showPsd, binding_titleBar);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
