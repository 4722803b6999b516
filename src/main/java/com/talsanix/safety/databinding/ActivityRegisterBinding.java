/*
 * Binds the activity_register layout, whose root is a LinearLayout, to eight typed child views
 * plus a nested binding for the title bar. inflate produces the view tree and bind resolves each
 * id in turn. The title_bar view is found like the others and then handed to
 * LayoutTitleBarBinding.bind, so its inner views are reached through the titleBar field rather
 * than as fields here. Any missing id stops construction with a NullPointerException naming that
 * id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAccountDelete;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView privates;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView services;

  /**
   * Holds a binding object rather than a View. It is built in bind from the view found at id
   * title_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAccountDelete, @NonNull TextView btnNext, @NonNull LinearLayout l1,
      @NonNull EditText phoneNum, @NonNull TextView phoneTitle, @NonNull TextView privates,
      @NonNull CheckBox select, @NonNull TextView services, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnAccountDelete = btnAccountDelete;
    this.btnNext = btnNext;
    this.l1 = l1;
    this.phoneNum = phoneNum;
    this.phoneTitle = phoneTitle;
    this.privates = privates;
    this.select = select;
    this.services = services;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout params and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent, when given, only shapes the root's layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws before binding
      // starts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the first view that
    // was not found. For example, if btn_account_delete and btn_next exist but l1 does not, the
    // exception names l1 and the remaining ids are not checked.
    missingId: {
      id = R.id.btn_account_delete;
      ImageView btnAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDelete == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.privates;
      TextView privates = ViewBindings.findChildViewById(rootView, id);
      if (privates == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.services;
      TextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View, because only the nested binding needs its concrete contents.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view, and
      // it runs before this binding's constructor.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnAccountDelete, btnNext, l1,
          phoneNum, phoneTitle, privates, select, services, binding_titleBar);
    }
    // Converts the failing id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
