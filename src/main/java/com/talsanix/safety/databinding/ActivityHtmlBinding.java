/*
 * Binds the activity_html layout, a LinearLayout root with ten required child views including the
 * imported SDK WebView and a ProgressBar, to public final fields. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves each id in turn and throws a NullPointerException
 * naming the first one that is absent; otherwise it passes every view, with the root, to the
 * private constructor. Fields, lookup order and errors match ActivityHtml2Binding except for the
 * class expected at browser_view.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.talsanix.safety.R;

public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the imported SDK WebView rather than android.webkit.WebView. A layout declaring the
   * platform class at this id would fail the cast in bind.
   */
  @NonNull
  public final WebView browserView;

  @NonNull
  public final TextView btnRetry;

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

  /**
   * The binding only holds this reference. Nothing here sets its progress or visibility.
   */
  @NonNull
  public final ProgressBar webProgress;

  /**
   * All arguments are stored as given. The constructor has no checks because bind passes only
   * non-null views.
   */
  private ActivityHtmlBinding(@NonNull LinearLayout rootView, @NonNull WebView browserView,
      @NonNull TextView btnRetry, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull ImageView rightImageview,
      @NonNull TextView rightTextview, @NonNull FrameLayout titleLayout,
      @NonNull ProgressBar webProgress) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.btnRetry = btnRetry;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.rightImageview = rightImageview;
    this.rightTextview = rightTextview;
    this.titleLayout = titleLayout;
    this.webProgress = webProgress;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout and returns the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root has no layout params until
   * something adds it to a container.
   */
  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching through the inflater
    // would make it return parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: once an id is not found, later ids are not looked up, and the message names only
   * that first one.
   */
  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.browser_view;
      WebView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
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

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only when the layout root is a LinearLayout; otherwise a
      // ClassCastException is thrown and no binding is returned.
      return new ActivityHtmlBinding((LinearLayout) rootView, browserView, btnRetry,
          centerImageview, centerTextview, leftImageview, leftTextview, rightImageview,
          rightTextview, titleLayout, webProgress);
    }
    // Example: with btn_retry absent, the break leaves id as R.id.btn_retry. getResourceName turns
    // it into its full resource name, and the exception reads "Missing required view with ID:"
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
