/*
 * Binds the views of the activity_graphic_course_detail layout to typed fields, so callers can
 * skip repeated id lookups. A caller either uses an inflate method to inflate the layout or passes
 * an already inflated tree to bind. Both paths end in bind, which looks up thirteen child views by
 * id in a fixed order and passes them, with the root, to the private constructor. Every field is
 * final and assigned once, and getRoot returns the top view, which bind requires to be a
 * RelativeLayout.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.talsanix.safety.R;

public final class ActivityGraphicCourseDetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to RelativeLayout, so a layout whose root is
   * some other type fails there with ClassCastException and no binding is returned.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the imported SDK WebView, not android.webkit.WebView, so the view declared at
   * browser_view must be that class or a subclass.
   */
  @NonNull
  public final WebView browserView;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private ActivityGraphicCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView browserView, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull TextView infoContent, @NonNull TextView infoTitle,
      @NonNull ImageView ivCover, @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull ProgressBar progressBar, @NonNull TextView publishTime, @NonNull TextView publisher,
      @NonNull ImageView rightImageview, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.infoContent = infoContent;
    this.infoTitle = infoTitle;
    this.ivCover = ivCover;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.progressBar = progressBar;
    this.publishTime = publishTime;
    this.publisher = publisher;
    this.rightImageview = rightImageview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGraphicCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityGraphicCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. With true, LayoutInflater returns the parent instead of the
    // inflated view, and bind needs the layout's own root. The parent is still passed so that the
    // root receives layout params matching it.
    View root = inflater.inflate(R.layout.activity_graphic_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that is not found below rootView, and
   * does no lookups after that first miss.
   */
  @NonNull
  public static ActivityGraphicCourseDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Falling out of this labelled block is the failure path. Only the return at its end leaves
    // the method with a binding.
    missingId: {
      id = R.id.browser_view;
      // The lookup result is cast to WebView on assignment, so a browser_view of an unrelated
      // class throws ClassCastException here instead of reaching the missing-view report.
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

      id = R.id.info_content;
      TextView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Argument order must match the parameter list. Two views of the same type, such as the
      // ImageViews, could be swapped and still compile, and each field would then hold the wrong
      // view.
      return new ActivityGraphicCourseDetailBinding((RelativeLayout) rootView, browserView,
          centerImageview, centerTextview, infoContent, infoTitle, ivCover, leftImageview,
          leftTextview, progressBar, publishTime, publisher, rightImageview, titleLayout);
    }
    // id still holds the last id tried, which is the missing one. Example: if browser_view is
    // found but center_imageview is not, id is R.id.center_imageview, and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
