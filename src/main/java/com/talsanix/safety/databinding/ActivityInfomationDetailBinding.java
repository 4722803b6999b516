/*
 * Connects the infomation-detail layout to fifteen typed view references. These include a scroll
 * container, a progress bar, and web and video views whose classes come from imported libraries
 * rather than the platform. inflate builds the tree from the layout resource and passes its root
 * to bind, which finds each view by id below that root in a fixed order. It returns an immutable
 * object only when all are present, and otherwise throws a NullPointerException that names the
 * first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.talsanix.safety.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityInfomationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the WebView imported from the com.tencent.smtt.sdk package, not
   * android.webkit.WebView, so code using this field gets that library's API.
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
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final NestedScrollView nsdScroll;

  /**
   * VideoView here is the class from xyz.doikki.videoplayer.player, not android.widget.VideoView.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final ImageView publisherIcon;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private; bind calls it only after all fifteen lookups returned non-null, so every field is
   * set.
   */
  private ActivityInfomationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView browserView, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull TextView infoContent, @NonNull TextView infoTitle,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull NestedScrollView nsdScroll, @NonNull VideoView player,
      @NonNull ProgressBar progressBar, @NonNull TextView publishTime, @NonNull TextView publisher,
      @NonNull ImageView publisherIcon, @NonNull ImageView rightImageview,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.infoContent = infoContent;
    this.infoTitle = infoTitle;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.nsdScroll = nsdScroll;
    this.player = player;
    this.progressBar = progressBar;
    this.publishTime = publishTime;
    this.publisher = publisher;
    this.publisherIcon = publisherIcon;
    this.rightImageview = rightImageview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfomationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfomationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned for bind; the parent, when
    // given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_infomation_detail, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfomationDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    // id is reassigned just before each lookup, so a break carries the failing one out: if
    // nsdScroll is absent, id is R.id.nsdScroll, the views after it are never searched, and the
    // message names it.
    missingId: {
      id = R.id.browser_view;
      // The generic lookup casts on assignment; an element with this id of an unrelated class
      // throws ClassCastException instead of breaking out.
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

      id = R.id.nsdScroll;
      NestedScrollView nsdScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsdScroll == null) {
        break missingId;
      }

      id = R.id.player;
      // Same cast rule: the element at player must be this library's VideoView class or a
      // subclass.
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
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

      id = R.id.publisher_icon;
      ImageView publisherIcon = ViewBindings.findChildViewById(rootView, id);
      if (publisherIcon == null) {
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

      // Reached only when all fifteen views were found; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityInfomationDetailBinding((LinearLayout) rootView, browserView,
          centerImageview, centerTextview, infoContent, infoTitle, leftImageview, leftTextview,
          nsdScroll, player, progressBar, publishTime, publisher, publisherIcon, rightImageview,
          titleLayout);
    }
    // Only the first missing id in alphabetical lookup order is named, for example
    // "com.talsanix.safety:id/browser_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind see it only if they catch it
    // explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
