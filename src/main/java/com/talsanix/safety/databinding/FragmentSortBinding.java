package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

/**
 * A view binding for the layout {@code fragment_sort.xml}.
 * The binding instance has a root of type {@link android.widget.LinearLayout}. The root property {@link #getRoot()} can be
 * used to reference the root view.
 * <p />
 * To create an instance of the binding, use one of the static {@code inflate(...)} methods. To bind
 * an existing view hierarchy to the binding, use the {@code bind(View)} method.
 */
public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstLevelRv;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView screenRv;

  @NonNull
  public final RecyclerView secondLevelRv;

  /**
   * Private and called only from bind. Four arguments are RecyclerViews, so the order must match
   * the fields or lists end up swapped without a compile error.
   */
  private FragmentSortBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView firstLevelRv,
      @NonNull RecyclerView listRv, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView screenRv, @NonNull RecyclerView secondLevelRv) {
    this.rootView = rootView;
    this.firstLevelRv = firstLevelRv;
    this.listRv = listRv;
    this.refresh = refresh;
    this.screenRv = screenRv;
    this.secondLevelRv = secondLevelRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned; parent only supplies
    // LayoutParams. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break carries the id that was not found to the throw below, and lookups run in field
    // order, so the first missing id is the one reported.
    missingId: {
      id = R.id.first_level_rv;
      RecyclerView firstLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (firstLevelRv == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // Shares R.id.refresh with other layouts; the search is limited to this root.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.screen_rv;
      RecyclerView screenRv = ViewBindings.findChildViewById(rootView, id);
      if (screenRv == null) {
        break missingId;
      }

      id = R.id.second_level_rv;
      RecyclerView secondLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (secondLevelRv == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout, checked only after all five
      // children are found.
      return new FragmentSortBinding((LinearLayout) rootView, firstLevelRv, listRv, refresh,
          screenRv, secondLevelRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
