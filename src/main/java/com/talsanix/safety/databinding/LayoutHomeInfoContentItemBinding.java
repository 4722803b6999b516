/*
 * Gives typed access to the layout_home_info_content_item view tree: its LinearLayout root plus a
 * title TextView and a publish-time TextView. inflate builds the tree and hands it to bind, and
 * bind may also be called directly on a view that already exists. Either way, the holder is built
 * only once both children are found.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutHomeInfoContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView publishTime;

  private LayoutHomeInfoContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTitle, @NonNull TextView publishTime) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.publishTime = publishTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeInfoContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeInfoContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_info_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here as an exception, so a returned binding always has both
    // fields set.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeInfoContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_title;
      // The lookup result is cast to TextView on assignment, so a different view class under this
      // id throws ClassCastException instead of breaking out.
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      return new LayoutHomeInfoContentItemBinding((LinearLayout) rootView, contentTitle,
          publishTime);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // com.talsanix.safety:id/publish_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, as its @NonNull return promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
