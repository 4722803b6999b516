/*
 * Gives typed, non-null access to the eight id'd views of the course list layout, among them a
 * sort button, a RecyclerView and a SmartRefreshLayout. Both inflate methods load
 * activity_course_list and pass the root to bind, which looks up each id in turn and throws on the
 * first one not found. Only a full set of successful lookups reaches the private constructor, and
 * the root must be a RelativeLayout.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

public final class ActivityCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final ImageView leftMenu;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * SmartRefreshLayout comes from the com.scwang library, so this id must name that class in the
   * layout; any other class fails the typed assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout typeMenuLayout;

  private ActivityCourseListBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSort,
      @NonNull ImageView leftImageview, @NonNull ImageView leftMenu,
      @NonNull TextView leftTextview, @NonNull RecyclerView listRecycler,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout typeMenuLayout) {
    this.rootView = rootView;
    this.btnSort = btnSort;
    this.leftImageview = leftImageview;
    this.leftMenu = leftMenu;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.titleLayout = titleLayout;
    this.typeMenuLayout = typeMenuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built for any container.
   */
  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params can be built and attaches later with addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed check breaks out with id set to the lookup that failed; if refresh were absent,
    // id would hold R.id.refresh, the exception message would name it, and title_layout and
    // type_menu_layout would never be checked.
    missingId: {
      id = R.id.btn_sort;
      TextView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.left_imageview;
      ImageView leftImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftImageview == null) {
        break missingId;
      }

      id = R.id.left_menu;
      ImageView leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.type_menu_layout;
      LinearLayout typeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeMenuLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires the layout's top
      // view to be a RelativeLayout.
      return new ActivityCourseListBinding((RelativeLayout) rootView, btnSort, leftImageview,
          leftMenu, leftTextview, listRecycler, refresh, titleLayout, typeMenuLayout);
    }
    // Turns the failed id into its resource name for the message; a NullPointerException is thrown
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
