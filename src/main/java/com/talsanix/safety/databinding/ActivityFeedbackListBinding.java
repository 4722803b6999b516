/*
 * Gives typed access to the views of the activity_feedback_list layout: a RecyclerView, a
 * SmartRefreshLayout and an included title bar under a LinearLayout root. inflate creates the tree
 * and passes it to bind. bind finds each view in turn and wraps the title bar view in its own
 * LayoutTitleBarBinding before building the result.
 */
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

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A nested binding, not a View: the title bar's own child views are reached through this object,
   * and its root through its getRoot.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull SmartRefreshLayout refresh,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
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
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that parent only shapes the layout params, and the view is added
    // explicitly after inflation; that call dereferences parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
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

      id = R.id.title_bar;
      // The title bar is fetched as a plain View because only its ID is known at this level; its
      // type is settled by the nested bind call below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built only after title_bar is found, so a missing title bar is
      // reported by this method's error with the title_bar ID.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFeedbackListBinding((LinearLayout) rootView, listRecycler, refresh,
          binding_titleBar);
    }
    // id holds the last ID attempted, for example title_bar when only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
