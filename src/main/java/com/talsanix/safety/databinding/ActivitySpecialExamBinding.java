/*
 * Binds the activity_special_exam layout and exposes its views as final public fields: a title
 * FrameLayout, left and right image views, a left text view, three RecyclerViews and a
 * SmartRefreshLayout. The inflate overloads produce the view tree and hand its root to bind. bind
 * resolves eight ids one after another and stops at the first one it cannot find. It then reports
 * that id through a NullPointerException carrying the id's resource name, so a returned instance
 * never holds a null field.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

/**
 * Holds only references. It keeps no adapters or state of its own, so configuring the
 * RecyclerViews and the refresh layout is up to the caller.
 */
public final class ActivitySpecialExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Declared with the SmartRefreshLayout type, so the element with id refresh must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final RecyclerView titleFirstRv;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final RecyclerView titleSecondRv;

  /**
   * Called only from bind, and only after every argument has been found.
   */
  private ActivitySpecialExamBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull RecyclerView listRecycler, @NonNull SmartRefreshLayout refresh,
      @NonNull ImageView rightImageview, @NonNull RecyclerView titleFirstRv,
      @NonNull FrameLayout titleLayout, @NonNull RecyclerView titleSecondRv) {
    this.rootView = rootView;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.rightImageview = rightImageview;
    this.titleFirstRv = titleFirstRv;
    this.titleLayout = titleLayout;
    this.titleSecondRv = titleSecondRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view. The parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_special_exam, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialExamBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. On a break it holds the first missing id, with
    // left_imageview checked first and title_second_rv last.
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

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.title_first_rv;
      RecyclerView titleFirstRv = ViewBindings.findChildViewById(rootView, id);
      if (titleFirstRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_second_rv;
      RecyclerView titleSecondRv = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondRv == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root is cast to LinearLayout, so a different
      // top element type throws ClassCastException here.
      return new ActivitySpecialExamBinding((LinearLayout) rootView, leftImageview, leftTextview,
          listRecycler, refresh, rightImageview, titleFirstRv, titleLayout, titleSecondRv);
    }
    // Resolves the stored id to a name such as com.talsanix.safety:id/refresh, so the message
    // identifies the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
