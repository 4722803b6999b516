/*
 * Binds the activity_home_search layout, a LinearLayout root with eight typed child views, among
 * them an EditText, a SmartRefreshLayout and two RecyclerViews. Both inflate overloads inflate the
 * layout without letting the inflater attach it, then call bind. bind looks up each child id in a
 * fixed order. It stops at the first missing one and throws a NullPointerException naming it;
 * otherwise it passes all the views to the private constructor.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityHomeSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. getRoot's LinearLayout return type narrows the
   * ViewBinding contract, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TextView listCount;

  /**
   * listRecycler and titleTabRv share the RecyclerView type, so swapping them in the constructor
   * call would still compile. Only their ids in bind tell them apart.
   */
  @NonNull
  public final RecyclerView listRecycler;

  /**
   * bind casts the view at the refresh id to SmartRefreshLayout, so the layout must declare that
   * class or a subclass there.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView titleTabRv;

  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView deleteImg, @NonNull TextView listCount,
      @NonNull RecyclerView listRecycler, @NonNull SmartRefreshLayout refresh,
      @NonNull EditText searchEdit, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView titleTabRv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.deleteImg = deleteImg;
    this.listCount = listCount;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.titleLayout = titleLayout;
    this.titleTabRv = titleTabRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so inflate returns the inflated LinearLayout rather than
    // parent, which is what bind and getRoot need.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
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

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Here title_layout must be a LinearLayout. ActivityGraphicCourseDetailBinding expects a
      // FrameLayout at the same id, which works because each bind resolves the id only within its
      // own tree.
      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tab_rv;
      RecyclerView titleTabRv = ViewBindings.findChildViewById(rootView, id);
      if (titleTabRv == null) {
        break missingId;
      }

      return new ActivityHomeSearchBinding((LinearLayout) rootView, btnBack, deleteImg, listCount,
          listRecycler, refresh, searchEdit, titleLayout, titleTabRv);
    }
    // Example: if every view through list_recycler is found but refresh is absent, id is
    // R.id.refresh, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
