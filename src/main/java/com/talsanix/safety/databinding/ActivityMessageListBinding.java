/*
 * Binds the activity_message_list layout. inflate builds the tree and passes its RelativeLayout
 * root to bind, which finds six child views in a fixed order and builds the binding only if all of
 * them exist, so every public field is non-null. A missing view ends bind with a
 * NullPointerException naming the first id not found.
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

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView listCount;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * refresh is a SmartRefreshLayout from the com.scwang library; bind casts the found view to this
   * type, so a view of a different class under the refresh id throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull TextView listCount, @NonNull RecyclerView listRecycler,
      @NonNull SmartRefreshLayout refresh, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listCount = listCount;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the inflated root rather than parent;
    // parent, when given, only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    // A non-null parent is needed whenever attachToParent is true, and the view is added before
    // bind, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break leaves the block with id set to the failing lookup and skips the return; for
    // example, if list_recycler is missing, left_imageview, left_textview and list_count have
    // already been found and id is R.id.list_recycler when the block exits.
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

      id = R.id.list_count;
      TextView listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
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

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityMessageListBinding((RelativeLayout) rootView, leftImageview, leftTextview,
          listCount, listRecycler, refresh, titleLayout);
    }
    // Converts the id to a name such as "com.talsanix.safety:id/list_count" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
