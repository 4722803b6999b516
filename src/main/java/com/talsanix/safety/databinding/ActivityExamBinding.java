/*
 * Binds the exam layout's views to final fields: a WebView from the com.tencent.smtt.sdk package,
 * a complete button, and a title bar with left, center and right image and text slots. inflate
 * loads activity_exam and forwards to bind. bind searches the root's descendants for each id in
 * order and throws on the first one missing, so a built instance has all nine fields non-null.
 * Unlike the other bindings in this package, the root is a LinearLayout.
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

import com.tencent.smtt.sdk.WebView;
import com.talsanix.safety.R;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the layout must
   * declare that class under browser_view or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final WebView browserView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final TextView rightTextview;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityExamBinding(@NonNull LinearLayout rootView, @NonNull WebView browserView,
      @NonNull TextView btnComplete, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull ImageView rightImageview,
      @NonNull TextView rightTextview, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.btnComplete = btnComplete;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.rightImageview = rightImageview;
    this.rightTextview = rightTextview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns a LinearLayout because bind casts the root to that type, so callers can rely on the
    // root's layout type.
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view; parent only supplies
    // layout params, and a true attachToParent requires parent to be non-null for the addView that
    // follows.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, starting with browser_view; if browser_view exists but
    // btn_complete does not, the block exits with id equal to R.id.btn_complete, the message names
    // it, and the seven later ids go unchecked.
    missingId: {
      id = R.id.browser_view;
      WebView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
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

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Only a run in which all nine lookups found a view gets here; the LinearLayout cast fails
      // if the layout's root type changes.
      return new ActivityExamBinding((LinearLayout) rootView, browserView, btnComplete,
          centerImageview, centerTextview, leftImageview, leftTextview, rightImageview,
          rightTextview, titleLayout);
    }
    // The resource name lookup serves only the error text; the NullPointerException that follows
    // stops the caller before any field could be used unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
