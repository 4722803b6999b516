/*
 * Gives typed access to the activity_my_certificate_list layout under a LinearLayout root, with
 * the title_bar view wrapped in a nested LayoutTitleBarBinding. inflate builds the tree and
 * forwards the root to bind, which looks up six ids in a fixed order. Only when all are found does
 * it build the binding, so each public field is non-null; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

public final class ActivityMyCertificateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  /**
   * etKeyword and btnSearch are only references here; this class attaches no listeners or
   * behaviour to them.
   */
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final TextView listCount;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityMyCertificateListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSearch, @NonNull EditText etKeyword, @NonNull TextView listCount,
      @NonNull RecyclerView listRecycler, @NonNull SmartRefreshLayout refresh,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etKeyword = etKeyword;
    this.listCount = listCount;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, so the inflated root, not parent,
    // is returned and bound.
    View root = inflater.inflate(R.layout.activity_my_certificate_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCertificateListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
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

      // title_bar is the last id checked, so every other missing view is reported first; for
      // example, with et_keyword and title_bar both absent, the message names et_keyword.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly rather than through the
      // missingId path below.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      return new ActivityMyCertificateListBinding((LinearLayout) rootView, btnSearch, etKeyword,
          listCount, listRecycler, refresh, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
