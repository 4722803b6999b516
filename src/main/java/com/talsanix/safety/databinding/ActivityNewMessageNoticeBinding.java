/*
 * Binds the new-message-notice screen. After R.layout.activity_new_message_notice is inflated,
 * bind finds three plain views and a title-bar view. It wraps the title bar in its own
 * LayoutTitleBarBinding, so the title bar's inner views are reached through that nested binding
 * rather than through fields here. The LinearLayout root and the four members are stored once in
 * final fields.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityNewMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView openState;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Nested binding over the title_bar view, built by LayoutTitleBarBinding.bind while this class's
   * bind runs.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityNewMessageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull TextView openState, @NonNull LinearLayout phoneLayout,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.openState = openState;
    this.phoneLayout = phoneLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMessageNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first id whose view was absent;
    // lookups after it are skipped.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.open_state;
      TextView openState = ViewBindings.findChildViewById(rootView, id);
      if (openState == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // handled by the nested bind below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only once title_bar was found, so it never receives null from this method.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityNewMessageNoticeBinding((LinearLayout) rootView, btnNext, openState,
          phoneLayout, binding_titleBar);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
