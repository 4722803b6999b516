/*
 * Gives typed access to the views of the activity_exam_result layout: a LinearLayout root with a
 * web view and a title area of left, center and right image and text views. inflate builds the
 * tree and hands it to bind. bind looks up all eight child views and either returns a binding with
 * every field set or throws, so no field of a returned binding is null.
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

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the WebView from com.tencent.smtt.sdk, not android.webkit.WebView. The view under
   * browser_view must be of that class, because the assignment in bind checks the type and fails
   * with a ClassCastException otherwise.
   */
  @NonNull
  public final WebView browserView;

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

  private ActivityExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull WebView browserView, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull ImageView rightImageview,
      @NonNull TextView rightTextview, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.browserView = browserView;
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
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater only uses parent for layout params; the view
    // is added manually just below. That path dereferences parent, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Views are checked from browser_view through title_layout in this order, and the first absent
    // one is reported; for example, with center_textview and right_textview both missing, only
    // center_textview appears in the message.
    missingId: {
      id = R.id.browser_view;
      WebView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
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

      // Every lookup has succeeded by this point, but the cast still requires the root to be a
      // LinearLayout, or bind throws ClassCastException instead of the missing-view error.
      return new ActivityExamResultBinding((LinearLayout) rootView, browserView, centerImageview,
          centerTextview, leftImageview, leftTextview, rightImageview, rightTextview, titleLayout);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into a
    // readable name such as one ending in ":id/center_textview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
