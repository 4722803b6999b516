/*
 * Ties the my-collection-list screen to typed view references. inflate builds the view tree from
 * R.layout.activity_my_collection_list, and bind looks up twelve child views by id. bind then
 * hands them, with the LinearLayout root, to the private constructor. Both inflate overloads end
 * in bind, so every instance comes from a tree in which each listed id was found. The fields are
 * final and set once, and they hold the very view objects inside that tree, so changing them
 * changes what the tree shows.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityMyCollectionListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox allCheck;

  @NonNull
  public final LinearLayout bottomDelLayout;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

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
   * Private so that instances come only through bind, which checks each argument for null before
   * passing it in.
   */
  private ActivityMyCollectionListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox allCheck, @NonNull LinearLayout bottomDelLayout,
      @NonNull TextView btnComplete, @NonNull TextView btnDelete, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull RecyclerView listRecycler,
      @NonNull SmartRefreshLayout refresh, @NonNull ImageView rightImageview,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.bottomDelLayout = bottomDelLayout;
    this.btnComplete = btnComplete;
    this.btnDelete = btnDelete;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.rightImageview = rightImageview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to be resolved
    // against and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams for that
    // parent type. Attach is false here so that adding the view is left to attachToParent, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_collection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup runs whether or not the root was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id names the
    // first view that was not found. Lookups run in this fixed order, and every one after the
    // failing one is skipped.
    missingId: {
      id = R.id.all_check;
      // findChildViewById returns null when no view under rootView carries the id. The assignment
      // to CheckBox throws ClassCastException if the found view is of another class.
      CheckBox allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.bottom_del_layout;
      LinearLayout bottomDelLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomDelLayout == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.center_imageview;
      ImageView centerImageview = ViewBindings.findChildViewById(rootView, id);
      if (centerImageview == null) {
        break missingId;
      }

      id = R.id.center_textview;
      TextView centerTextview = ViewBindings.findChildViewById(rootView, id);
      if (centerTextview == null) {
        break missingId;
      }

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

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new ActivityMyCollectionListBinding((LinearLayout) rootView, allCheck,
          bottomDelLayout, btnComplete, btnDelete, centerImageview, centerTextview, leftImageview,
          leftTextview, listRecycler, refresh, rightImageview, titleLayout);
    }
    // The resource name makes the message point at the layout entry, e.g.
    // "com.talsanix.safety:id/all_check" when the checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
