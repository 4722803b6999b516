/*
 * Gives typed access to the activity_login layout's views, including a nested title bar held
 * through its own LayoutTitleBarBinding. Both inflate overloads funnel into bind, which checks
 * twenty-four child ids in the order of the fields. It stops at the first missing one and throws
 * NullPointerException with that id's resource name. The title bar is found as a plain View and
 * passed to LayoutTitleBarBinding.bind before the last three ids are checked.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAccountDelete;

  @NonNull
  public final TextView btnCodeLogin;

  @NonNull
  public final TextView btnForget;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnPasswordLogin;

  @NonNull
  public final TextView btnRegister;

  /**
   * codeLine and passwordLine are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View codeLine;

  @NonNull
  public final TextView getVerfyCode;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout otherDealLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final TextView passwordTitle;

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

  @NonNull
  public final ImageView showPsd;

  /**
   * Not a view but the binding of the included title bar; reach its views through that binding
   * rather than through this class.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final LinearLayout verificationCodeLayout;

  @NonNull
  public final TextView verificationCodeTitle;

  /**
   * Reached only from bind, after all lookups succeed. The argument order must match the call in
   * bind: many neighbouring parameters share a type, such as the TextViews, so a swap would still
   * compile but wire the wrong views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAccountDelete, @NonNull TextView btnCodeLogin,
      @NonNull TextView btnForget, @NonNull TextView btnLogin, @NonNull TextView btnPasswordLogin,
      @NonNull TextView btnRegister, @NonNull View codeLine, @NonNull TextView getVerfyCode,
      @NonNull LinearLayout l1, @NonNull LinearLayout otherDealLayout, @NonNull EditText password,
      @NonNull LinearLayout passwordLayout, @NonNull View passwordLine,
      @NonNull TextView passwordTitle, @NonNull EditText phoneNum, @NonNull TextView phoneTitle,
      @NonNull TextView privates, @NonNull CheckBox select, @NonNull TextView services,
      @NonNull ImageView showPsd, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull EditText verificationCode, @NonNull LinearLayout verificationCodeLayout,
      @NonNull TextView verificationCodeTitle) {
    this.rootView = rootView;
    this.btnAccountDelete = btnAccountDelete;
    this.btnCodeLogin = btnCodeLogin;
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnPasswordLogin = btnPasswordLogin;
    this.btnRegister = btnRegister;
    this.codeLine = codeLine;
    this.getVerfyCode = getVerfyCode;
    this.l1 = l1;
    this.otherDealLayout = otherDealLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordLine = passwordLine;
    this.passwordTitle = passwordTitle;
    this.phoneNum = phoneNum;
    this.phoneTitle = phoneTitle;
    this.privates = privates;
    this.select = select;
    this.services = services;
    this.showPsd = showPsd;
    this.titleBar = titleBar;
    this.verificationCode = verificationCode;
    this.verificationCodeLayout = verificationCodeLayout;
    this.verificationCodeTitle = verificationCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and bind receives the same root whether or not it is attached. A true flag with a
    // null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order affects only the error text. If btn_forget and password are both missing, btn_forget
    // is reported because it is checked first, and nothing after the failing id is looked up.
    missingId: {
      id = R.id.btn_account_delete;
      ImageView btnAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDelete == null) {
        break missingId;
      }

      id = R.id.btn_code_login;
      TextView btnCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeLogin == null) {
        break missingId;
      }

      id = R.id.btn_forget;
      TextView btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_password_login;
      TextView btnPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.code_line;
      // Looked up as View, so a view of any type with this id is accepted.
      View codeLine = ViewBindings.findChildViewById(rootView, id);
      if (codeLine == null) {
        break missingId;
      }

      id = R.id.get_verfy_code;
      TextView getVerfyCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerfyCode == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.other_deal_layout;
      LinearLayout otherDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherDealLayout == null) {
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

      id = R.id.password_line;
      View passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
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

      id = R.id.show_psd;
      ImageView showPsd = ViewBindings.findChildViewById(rootView, id);
      if (showPsd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a generic View because it is handed whole to LayoutTitleBarBinding.bind rather
      // than stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before verification_code and the two ids after it are checked. An exception from this
      // call leaves bind directly, skipping the lookups below and the message built at the end.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // id is reassigned before each lookup, so a failure after the title bar step still reports
      // the right name.
      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_layout;
      LinearLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.verification_code_title;
      TextView verificationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after every child lookup
      // has succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, btnAccountDelete, btnCodeLogin,
          btnForget, btnLogin, btnPasswordLogin, btnRegister, codeLine, getVerfyCode, l1,
          otherDealLayout, password, passwordLayout, passwordLine, passwordTitle, phoneNum,
          phoneTitle, privates, select, services, showPsd, binding_titleBar, verificationCode,
          verificationCodeLayout, verificationCodeTitle);
    }
    // Reached only through a break, when id holds the failing id; getResourceName turns it into
    // its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
