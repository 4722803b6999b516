/*
 * Wraps the inflated activity_choose_person layout and holds a typed, final reference to each view
 * it needs, so callers reach those views without their own lookups. Construction runs one way:
 * either inflate overload builds the view tree and hands its root to bind. bind looks up every
 * required id in a fixed order and calls the private constructor only once all are found. The
 * first missing id stops the lookups and throws with that id's resource name. Because every field
 * is final, a binding never points at a different view after it is built.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityChoosePersonBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the given root to that type; getRoot
   * is its only accessor here, which meets the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final RecyclerView choosedPersonRv;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final TextView cpOverlay;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final LinearLayout selectedPersonLayout;

  @NonNull
  public final SideIndexBar sideBar;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before this runs.
   */
  private ActivityChoosePersonBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpand,
      @NonNull TextView btnSearch, @NonNull ImageView centerImageview,
      @NonNull TextView centerTextview, @NonNull RecyclerView choosedPersonRv,
      @NonNull ImageView clearText, @NonNull TextView cpOverlay, @NonNull EditText etKeyword,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull RecyclerView listRecycler, @NonNull ImageView rightImageview,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchRecycler,
      @NonNull LinearLayout searchResultLayout, @NonNull LinearLayout selectedPersonLayout,
      @NonNull SideIndexBar sideBar, @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnSearch = btnSearch;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.choosedPersonRv = choosedPersonRv;
    this.clearText = clearText;
    this.cpOverlay = cpOverlay;
    this.etKeyword = etKeyword;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.rightImageview = rightImageview;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.searchResultLayout = searchResultLayout;
    this.selectedPersonLayout = selectedPersonLayout;
    this.sideBar = sideBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching, so the root gets
   * no parent-derived layout params and the caller must attach it.
   */
  @NonNull
  public static ActivityChoosePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it; when it
   * is false, parent may be null and only guides layout params.
   */
  @NonNull
  public static ActivityChoosePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // the view bind must cast; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_choose_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, a LinearLayout; any other type fails the cast at
   * construction with a ClassCastException, even if every child id is found.
   */
  @NonNull
  public static ActivityChoosePersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the error path with id still set to the id that failed; later ids are not checked.
    missingId: {
      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.choosed_person_rv;
      RecyclerView choosedPersonRv = ViewBindings.findChildViewById(rootView, id);
      if (choosedPersonRv == null) {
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

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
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

      id = R.id.selected_person_layout;
      LinearLayout selectedPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedPersonLayout == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideIndexBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned a view, so every field of the new binding is
      // non-null.
      return new ActivityChoosePersonBinding((LinearLayout) rootView, btnExpand, btnSearch,
          centerImageview, centerTextview, choosedPersonRv, clearText, cpOverlay, etKeyword,
          leftImageview, leftTextview, listRecycler, rightImageview, searchLayout, searchRecycler,
          searchResultLayout, selectedPersonLayout, sideBar, titleLayout);
    }
    // Example: if btn_expand is found but btn_search is not, id holds R.id.btn_search here and the
    // message ends with a name of the form package:id/btn_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
