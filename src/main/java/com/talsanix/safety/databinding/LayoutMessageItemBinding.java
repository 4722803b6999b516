/*
 * Holds typed references to the views of a message list item: expand and share buttons, the card
 * container, the content text, title, publish time and a spacer. inflate creates the layout and
 * passes the root to bind. bind resolves all seven children in declaration order and fails fast on
 * the first absent one. The resulting holder never changes, and getRoot gives back the
 * LinearLayout root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.MyTextView;

public final class LayoutMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CardView cardView;

  /**
   * This is the app's own MyTextView. A different widget class under message_content would fail
   * with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final MyTextView messageContent;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final Space spaceDv;

  private LayoutMessageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpand,
      @NonNull ImageView btnShare, @NonNull CardView cardView,
      @NonNull MyTextView messageContent, @NonNull TextView messageTitle,
      @NonNull TextView publishTime, @NonNull Space spaceDv) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnShare = btnShare;
    this.cardView = cardView;
    this.messageContent = messageContent;
    this.messageTitle = messageTitle;
    this.publishTime = publishTime;
    this.spaceDv = spaceDv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only to resolve layout parameters. Attachment happens through
    // addView, so the returned root is the inflated row and not the parent.
    View root = inflater.inflate(R.layout.layout_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup break out to one shared throw, with id recording
    // which of the seven was missing.
    missingId: {
      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_view;
      // The lookup searches the root's descendants, so the card may sit at any depth beneath it.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.message_content;
      MyTextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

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

      return new LayoutMessageItemBinding((LinearLayout) rootView, btnExpand, btnShare, cardView,
          messageContent, messageTitle, publishTime, spaceDv);
    }
    // For example, a layout lacking only space_dv passes six checks and ends here with id equal to
    // R.id.space_dv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
