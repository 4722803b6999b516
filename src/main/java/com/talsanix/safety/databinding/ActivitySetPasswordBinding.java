/*
 * Binds the activity_set_password layout, whose top-level LinearLayout and a nested LinearLayout
 * with the id root_view are two different views. The top one is kept in the private rootView_ and
 * returned by getRoot, while the public rootView field holds the nested one, so code that needs
 * the screen's root must call getRoot. inflate feeds bind, bind checks each id in order, and the
 * included title bar is wrapped in its own LayoutTitleBarBinding.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * The whole inflated tree. The trailing underscore keeps it apart from the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout hitLayout;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView psdTip;

  /**
   * The child with id root_view, found by lookup under the root; it is not the root itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView showPsd;

  /**
   * A nested binding for the included title bar, so its views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView_, @NonNull TextView btnNext,
      @NonNull LinearLayout hitLayout, @NonNull EditText nickname,
      @NonNull LinearLayout nicknameLayout, @NonNull TextView pageName, @NonNull EditText password,
      @NonNull LinearLayout passwordLayout, @NonNull TextView psdTip,
      @NonNull LinearLayout rootView, @NonNull ImageView showPsd,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView_ = rootView_;
    this.btnNext = btnNext;
    this.hitLayout = hitLayout;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.pageName = pageName;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.psdTip = psdTip;
    this.rootView = rootView;
    this.showPsd = showPsd;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the tree; attaching is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id pointing at the lookup that returned null, and the error path reports
    // that id.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.hit_layout;
      LinearLayout hitLayout = ViewBindings.findChildViewById(rootView, id);
      if (hitLayout == null) {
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

      id = R.id.page_name;
      TextView pageName = ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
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

      id = R.id.psd_tip;
      TextView psdTip = ViewBindings.findChildViewById(rootView, id);
      if (psdTip == null) {
        break missingId;
      }

      // The bind parameter already uses the name rootView, so the found view goes into
      // rootViewLayout and is later passed as the constructor's rootView argument.
      id = R.id.root_view;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.show_psd;
      ImageView showPsd = ViewBindings.findChildViewById(rootView, id);
      if (showPsd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after title_bar was found, so a missing include is reported by its own id.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The first argument, the whole tree cast to LinearLayout, becomes rootView_ and so what
      // getRoot returns. Swapping it with rootViewLayout would make getRoot return the inner
      // layout instead.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnNext, hitLayout, nickname,
          nicknameLayout, pageName, password, passwordLayout, psdTip, rootViewLayout, showPsd,
          binding_titleBar);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
