/*
 * Binds the activity_special_search layout to typed fields. These cover a keyword EditText, a
 * search TextView, a clear icon, a search LinearLayout, a list RecyclerView inside a
 * SmartRefreshLayout, and a title bar with left and right views. Callers inflate through either
 * overload or bind an existing tree. bind checks ten ids in a fixed order and builds the instance
 * only when all are present; otherwise it throws a NullPointerException naming the first absent
 * id. Fields are final, so the binding cannot be pointed at a different tree later.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

public final class ActivitySpecialSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView rather than Button, so bind accepts whatever TextView subclass the layout
   * uses for btn_search.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView clearText;

  /**
   * The only editable field here. Reading or changing the keyword goes through this EditText's
   * text.
   */
  @NonNull
  public final EditText etKeyword;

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
  public final LinearLayout searchLayout;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Eleven parameters in the same order as the fields, with the root first. Only bind calls it,
   * after checking every view.
   */
  private ActivitySpecialSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearch, @NonNull ImageView clearText, @NonNull EditText etKeyword,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull RecyclerView listRecycler, @NonNull SmartRefreshLayout refresh,
      @NonNull ImageView rightImageview, @NonNull LinearLayout searchLayout,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clearText = clearText;
    this.etKeyword = etKeyword;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.rightImageview = rightImageview;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned. The parent, when given, only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_special_search, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialSearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup. After a break it still holds the id that came back null, and
    // getResourceName below turns it into the message.
    int id;
    missingId: {
      // Lookups run from btn_search to title_layout. If both et_keyword and refresh are missing,
      // et_keyword is reported because it is checked first.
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

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivitySpecialSearchBinding((LinearLayout) rootView, btnSearch, clearText,
          etKeyword, leftImageview, leftTextview, listRecycler, refresh, rightImageview,
          searchLayout, titleLayout);
    }
    // Produces a full name such as com.talsanix.safety:id/search_layout for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
