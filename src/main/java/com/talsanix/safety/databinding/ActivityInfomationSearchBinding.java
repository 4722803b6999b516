/*
 * Binds the activity_infomation_search layout to nine typed fields, among them a search EditText,
 * its icon and delete image, a search button, and a refreshable list. inflate inflates the layout
 * and passes the root to bind; bind can also be called on its own with an already inflated root.
 * bind checks the ids in alphabetical order and calls the private constructor only if each lookup
 * succeeds, so every field of an instance refers to a view that exists. A failed lookup ends in a
 * NullPointerException that names the missing id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * A view binding class for the layout file {@code R.layout.activity_infomation_search}
 */
public final class ActivityInfomationSearchBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as RelativeLayout, the class the layout's root must have
   * for bind's cast to pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not Button; the layout's view under btn_search must be a TextView or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * An EditText, so callers can read and set the query text directly from this field.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Reached only from bind, which passes each argument after its null check, so every field is
   * non-null once assigned.
   */
  private ActivityInfomationSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSearch, @NonNull ImageView deleteImg, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull RecyclerView listRecycler,
      @NonNull SmartRefreshLayout refresh, @NonNull EditText searchEdit,
      @NonNull ImageView searchIcon, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.deleteImg = deleteImg;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfomationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the XML root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfomationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the attach happens manually below; with attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_infomation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfomationSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break leaves this block normally, because the success path returns inside it, so the
    // lines after it are reached only on failure.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById looks among the descendants of rootView, not at rootView itself; the
      // assignment casts the result, so a mismatched view class throws ClassCastException here.
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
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

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; a root of any other class throws
      // ClassCastException even after all nine lookups succeed.
      return new ActivityInfomationSearchBinding((RelativeLayout) rootView, btnSearch, deleteImg,
          leftImageview, leftTextview, listRecycler, refresh, searchEdit, searchIcon, titleLayout);
    }
    // When several views are missing, the one reported is the earliest in lookup order; with both
    // search_edit and search_icon absent, the message names search_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
