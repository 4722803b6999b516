/*
 * Inflates or wraps the layout_home_channel_item view tree and keeps typed references to its root
 * and three child views. Both inflate overloads end in bind. bind looks up each required id in
 * turn and either builds the holder or throws, naming the first id it could not find.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutHomeChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomLine;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final Space divider;

  private LayoutHomeChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomLine, @NonNull TextView channelName, @NonNull Space divider) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.channelName = channelName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no matching layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params for that
    // parent. Attaching is done by hand below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_home_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the id that failed.
      id = R.id.bottom_line;
      TextView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayoutHomeChannelItemBinding((LinearLayout) rootView, bottomLine, channelName,
          divider);
    }
    // For example, if only channel_name is absent, the message ends in
    // com.talsanix.safety:id/channel_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
