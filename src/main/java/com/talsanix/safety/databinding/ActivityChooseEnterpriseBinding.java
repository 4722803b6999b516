/*
 * Binds the ten required views of the activity_choose_enterprise layout to typed fields. The
 * fields are a keyword field with search and clear controls, a search area, two RecyclerViews, a
 * SideIndexBar with an overlay TextView, and the included title bar. inflate builds the view tree
 * and passes its root to bind, which finds each child by ID in alphabetical field order. bind
 * throws a NullPointerException naming the first ID not found. The returned instance only holds
 * references; filling lists and wiring the search are left to callers.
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

import com.talsanix.safety.R;
import com.talsanix.safety.widget.SideIndexBar;

public final class ActivityChooseEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView clearText;

  /**
   * Required like every other field, so bind fails if the overlay view is absent.
   */
  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final EditText etKeyword;

  /**
   * One of two RecyclerView fields. listRecycler and searchRecycler are separate views looked up
   * by different IDs.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final LinearLayout searchResultLayout;

  /**
   * Typed as the custom SideIndexBar, so a view of another class under this ID fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final SideIndexBar sideBar;

  /**
   * A nested binding for the included title bar, built in bind from the View found under
   * title_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityChooseEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearch, @NonNull ImageView clearText, @NonNull TextView cpOverlay,
      @NonNull EditText etKeyword, @NonNull RecyclerView listRecycler,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchRecycler,
      @NonNull LinearLayout searchResultLayout, @NonNull SideIndexBar sideBar,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clearText = clearText;
    this.cpOverlay = cpOverlay;
    this.etKeyword = etKeyword;
    this.listRecycler = listRecycler;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.searchResultLayout = searchResultLayout;
    this.sideBar = sideBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseEnterpriseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in the written order, and each one sets id before searching. A break
    // therefore leaves the missing ID in id. If btn_search exists but clear_text does not, the
    // message names clear_text, and later IDs are never checked.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.cp_overlay;
      TextView cpOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cpOverlay == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideIndexBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only once the title bar View is found; anything thrown inside
      // LayoutTitleBarBinding.bind escapes this method directly rather than through the break.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException here.
      return new ActivityChooseEnterpriseBinding((LinearLayout) rootView, btnSearch, clearText,
          cpOverlay, etKeyword, listRecycler, searchLayout, searchRecycler, searchResultLayout,
          sideBar, binding_titleBar);
    }
    // Resolves the ID left in id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
