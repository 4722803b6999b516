/*
 * Binds the activity_html2 layout, a LinearLayout root with ten required child views including a
 * ZoomWebView and a ProgressBar, to public final fields. inflate hands the new tree to bind, which
 * resolves the ids one after another. bind reports the first missing id as a NullPointerException
 * and otherwise builds the binding. Apart from the view class expected at browser_view, it has the
 * same fields, lookup order and failure behaviour as ActivityHtmlBinding.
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

import com.talsanix.safety.R;
import com.talsanix.safety.widget.ZoomWebView;

public final class ActivityHtml2Binding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind gets it from its View argument by a cast, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the project's ZoomWebView, so the view at browser_view must be that class or a
   * subclass. A plain WebView there fails the cast in bind.
   */
  @NonNull
  public final ZoomWebView browserView;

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

  @NonNull
  public final ProgressBar webProgress;

  /**
   * Several parameters share a type (four TextViews and three ImageViews), so the argument order
   * in bind is the only thing tying each field to its id.
   */
  private ActivityHtml2Binding(@NonNull LinearLayout rootView, @NonNull ZoomWebView browserView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtml2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not allowed to attach. With attachToRoot true it would return parent, and bind
   * would then search below the parent instead of below the layout root. A true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static ActivityHtml2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_html2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root itself. Children are searched below it, so passing a child
   * of the root can leave ids unfound.
   */
  @NonNull
  public static ActivityHtml2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.browser_view;
      // The assignment casts to ZoomWebView, so a mismatched class fails here with
      // ClassCastException before any later id is checked.
      ZoomWebView browserView = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last lookup. Reaching the return below means all ten views were found.
      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      return new ActivityHtml2Binding((LinearLayout) rootView, browserView, btnRetry,
          centerImageview, centerTextview, leftImageview, leftTextview, rightImageview,
          rightTextview, titleLayout, webProgress);
    }
    // Example: a layout missing only web_progress passes the first nine lookups, leaves id as
    // R.id.web_progress, and throws with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
