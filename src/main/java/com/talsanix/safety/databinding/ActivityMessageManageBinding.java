/*
 * Gives typed access to six views of activity_message_manage under a RelativeLayout root. inflate
 * creates the view tree and forwards the root to bind. bind looks the ids up in a fixed order and
 * constructs the binding only when all are present, so each public field is non-null; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

public final class ActivityMessageManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a view.
   */
  private ActivityMessageManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull RecyclerView listRecycler, @NonNull SmartRefreshLayout refresh,
      @NonNull ImageView rightImageview, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.rightImageview = rightImageview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so LayoutInflater returns the root and not parent; the
    // attach is done by addView below.
    View root = inflater.inflate(R.layout.activity_message_manage, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Checked after refresh and before title_layout, so when both right_imageview and
      // title_layout are absent the error names right_imageview.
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

      return new ActivityMessageManageBinding((RelativeLayout) rootView, leftImageview, leftTextview,
          listRecycler, refresh, rightImageview, titleLayout);
    }
    // getResourceName yields a name such as "com.talsanix.safety:id/refresh" when refresh is the
    // first missing view; an id these resources do not contain makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
