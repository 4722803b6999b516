/*
 * Binds the message management list row and exposes content, count, type icon and name, publish
 * time, a spacer and a type name image as typed fields. bind checks the seven children in a fixed
 * sequence and builds the holder only when all are present. Both inflate methods end there, and
 * getRoot returns the LinearLayout root.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.MyTextView;

public final class LayoutMessageManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a MyTextView rather than a plain TextView. bind's typed lookup relies on the layout
   * declaring message_content with this class.
   */
  @NonNull
  public final MyTextView messageContent;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final ImageView messageTypeIcon;

  @NonNull
  public final TextView messageTypeName;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final Space spaceDv;

  @NonNull
  public final ImageView typeNameImage;

  private LayoutMessageManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView messageContent, @NonNull TextView messageCount,
      @NonNull ImageView messageTypeIcon, @NonNull TextView messageTypeName,
      @NonNull TextView publishTime, @NonNull Space spaceDv, @NonNull ImageView typeNameImage) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageCount = messageCount;
    this.messageTypeIcon = messageTypeIcon;
    this.messageTypeName = messageTypeName;
    this.publishTime = publishTime;
    this.spaceDv = spaceDv;
    this.typeNameImage = typeNameImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates unattached so bind receives the row root. Inflating with attach
    // set to true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_message_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageManageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Each step sets id before looking up its child, which lets the code after the block report
    // the correct name.
    missingId: {
      id = R.id.message_content;
      MyTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.message_type_icon;
      ImageView messageTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeIcon == null) {
        break missingId;
      }

      id = R.id.message_type_name;
      TextView messageTypeName = ViewBindings.findChildViewById(rootView, id);
      if (messageTypeName == null) {
        break missingId;
      }

      // The lookups are scoped to this root's subtree, so views with the same ID in other layouts
      // are never matched.
      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.space_dv;
      Space spaceDv = ViewBindings.findChildViewById(rootView, id);
      if (spaceDv == null) {
        break missingId;
      }

      id = R.id.type_name_image;
      ImageView typeNameImage = ViewBindings.findChildViewById(rootView, id);
      if (typeNameImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires a LinearLayout root.
      return new LayoutMessageManageItemBinding((LinearLayout) rootView, messageContent,
          messageCount, messageTypeIcon, messageTypeName, publishTime, spaceDv, typeNameImage);
    }
    // If message_count and type_name_image are both absent, only message_count is named, because
    // the first break wins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
