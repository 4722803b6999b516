/*
 * Gives typed access to the views of the personal-profile layout. inflate builds
 * R.layout.activity_my_personal_profile, adds it to a parent if asked, and passes it to bind. bind
 * finds six child views by id and wraps them with the RelativeLayout root. A binding exists only
 * when all six were found; otherwise bind throws and no partial object is made.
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

public final class ActivityMyPersonalProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the same type the cast in bind requires of the
   * layout's root element.
   */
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
  public final TextView rightTextview;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Argument order in bind's return statement must match this parameter order. The two TextView
   * parameters could be swapped and still compile.
   */
  private ActivityMyPersonalProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull RecyclerView listRecycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView rightTextview, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.rightTextview = rightTextview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so here the
    // parent only supplies layout parameters. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_my_personal_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPersonalProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup so that a break leaves it holding the first missing id,
    // which the message after the block reports. For example, right_textview is only checked once
    // the four views before it were found.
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

      id = R.id.right_textview;
      TextView rightTextview = ViewBindings.findChildViewById(rootView, id);
      if (rightTextview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException rather than
      // the missing-view error.
      return new ActivityMyPersonalProfileBinding((RelativeLayout) rootView, leftImageview,
          leftTextview, listRecycler, refresh, rightTextview, titleLayout);
    }
    // Reached only through a break, so id is always one of the six ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
