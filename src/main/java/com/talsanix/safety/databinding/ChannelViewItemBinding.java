/*
 * Gives typed access to the views of the channel_view_item layout. Both inflate overloads build
 * the layout and pass its root to bind, which looks up each required child by id and builds the
 * holder. Code that already has an inflated view calls bind directly. Nothing is kept beyond the
 * view references fixed at construction.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ChannelViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout channelContentLayout;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivAdd;

  private ChannelViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelContentLayout, @NonNull TextView channelName,
      @NonNull ImageView deleteImg, @NonNull LinearLayout itemContainer,
      @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.channelContentLayout = channelContentLayout;
    this.channelName = channelName;
    this.deleteImg = deleteImg;
    this.itemContainer = itemContainer;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the
    // root, while addView below does the attaching. If attachToParent is true and the parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.channel_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelViewItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so the exception
    // names the first missing view in lookup order. For example, a missing channel_name stops the
    // search before delete_img and iv_add are tried.
    missingId: {
      id = R.id.channel_content_layout;
      LinearLayout channelContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelContentLayout == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      // itemContainer is the root itself, so it needs no lookup and is the same object as
      // rootView.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      return new ChannelViewItemBinding((LinearLayout) rootView, channelContentLayout, channelName,
          deleteImg, itemContainer, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
