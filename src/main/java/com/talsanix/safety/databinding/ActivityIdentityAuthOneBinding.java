/*
 * Connects the identity-auth-one layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up sixteen views below that
 * root by id and wraps the title bar in its own binding object. The result is either an immutable
 * object with every field set, or a NullPointerException naming the first id that could not be
 * found. Each call produces a fresh object holding references into the one tree it was given.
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

public final class ActivityIdentityAuthOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAccountDelete;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText credentialsNum;

  @NonNull
  public final LinearLayout credentialsNumLayout;

  @NonNull
  public final TextView credentialsTitle;

  @NonNull
  public final TextView credentialsType;

  @NonNull
  public final LinearLayout credentialsTypeLayout;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView numberTitle;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final TextView privates;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView services;

  /**
   * Holds the included title bar's own binding rather than the raw view, so callers reach its
   * children through that object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final EditText userName;

  private ActivityIdentityAuthOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAccountDelete, @NonNull TextView btnNext,
      @NonNull EditText credentialsNum, @NonNull LinearLayout credentialsNumLayout,
      @NonNull TextView credentialsTitle, @NonNull TextView credentialsType,
      @NonNull LinearLayout credentialsTypeLayout, @NonNull LinearLayout l1,
      @NonNull TextView nameTitle, @NonNull TextView numberTitle, @NonNull View passwordLine,
      @NonNull TextView privates, @NonNull CheckBox select, @NonNull TextView services,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull EditText userName) {
    this.rootView = rootView;
    this.btnAccountDelete = btnAccountDelete;
    this.btnNext = btnNext;
    this.credentialsNum = credentialsNum;
    this.credentialsNumLayout = credentialsNumLayout;
    this.credentialsTitle = credentialsTitle;
    this.credentialsType = credentialsType;
    this.credentialsTypeLayout = credentialsTypeLayout;
    this.l1 = l1;
    this.nameTitle = nameTitle;
    this.numberTitle = numberTitle;
    this.passwordLine = passwordLine;
    this.privates = privates;
    this.select = select;
    this.services = services;
    this.titleBar = titleBar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself rather than
    // the parent, which is what bind must receive; the parent is still passed so LayoutParams come
    // from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_identity_auth_one, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthOneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // Every id assignment comes before its lookup, so on a break id holds exactly the failing
    // view: if btn_account_delete and btn_next are found but credentials_num is not, the block
    // exits there and the message names credentials_num.
    missingId: {
      id = R.id.btn_account_delete;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // with this id but of an unrelated class throws ClassCastException instead of taking the
      // break path. The search covers the root's descendants, not the root view itself.
      ImageView btnAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDelete == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.credentials_num;
      EditText credentialsNum = ViewBindings.findChildViewById(rootView, id);
      if (credentialsNum == null) {
        break missingId;
      }

      id = R.id.credentials_num_layout;
      LinearLayout credentialsNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsNumLayout == null) {
        break missingId;
      }

      id = R.id.credentials_title;
      TextView credentialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialsTitle == null) {
        break missingId;
      }

      id = R.id.credentials_type;
      TextView credentialsType = ViewBindings.findChildViewById(rootView, id);
      if (credentialsType == null) {
        break missingId;
      }

      id = R.id.credentials_type_layout;
      LinearLayout credentialsTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsTypeLayout == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.number_title;
      TextView numberTitle = ViewBindings.findChildViewById(rootView, id);
      if (numberTitle == null) {
        break missingId;
      }

      id = R.id.password_line;
      View passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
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
      // Only presence is checked on the plain View; the typed wrapper comes from
      // LayoutTitleBarBinding.bind on the next line, and its result, not this view, is stored in
      // titleBar.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before user_name is looked up, so anything this call throws surfaces ahead of a
      // missing user_name report.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root that is not a LinearLayout fails
      // at this cast with ClassCastException.
      return new ActivityIdentityAuthOneBinding((LinearLayout) rootView, btnAccountDelete, btnNext,
          credentialsNum, credentialsNumLayout, credentialsTitle, credentialsType,
          credentialsTypeLayout, l1, nameTitle, numberTitle, passwordLine, privates, select,
          services, binding_titleBar, userName);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
