/*
 * Wraps a layout_feedback_list_item tree with two required children under a LinearLayout root: an
 * image feed LinearLayout and an image RecyclerView. inflate inflates the layout and delegates to
 * bind, which checks image_feed_layout before img_rv and throws, naming the first absent id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutFeedbackListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This LinearLayout is found by id among the root's descendants, not taken from the root, so it
   * is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout imageFeedLayout;

  @NonNull
  public final RecyclerView imgRv;

  private LayoutFeedbackListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageFeedLayout, @NonNull RecyclerView imgRv) {
    this.rootView = rootView;
    this.imageFeedLayout = imageFeedLayout;
    this.imgRv = imgRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root. The manual attach below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feedback_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.image_feed_layout;
      LinearLayout imageFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFeedLayout == null) {
        break missingId;
      }

      id = R.id.img_rv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      return new LayoutFeedbackListItemBinding((LinearLayout) rootView, imageFeedLayout, imgRv);
    }
    // If image_feed_layout exists but img_rv does not, the message ends in id/img_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
