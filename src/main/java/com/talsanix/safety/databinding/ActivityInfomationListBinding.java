/*
 * Binds the activity_infomation_list layout to typed fields, so callers reach its seven views
 * without repeated id lookups. A caller either calls inflate, which inflates the layout and hands
 * the new root to bind, or calls bind on a root that is already inflated. bind resolves every view
 * in a fixed order and only then runs the private constructor, so an instance exists only when all
 * views were found. getRoot returns the top RelativeLayout that holds the other views.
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

/**
 * A view binding class for the layout file {@code R.layout.activity_infomation_list}
 */
public final class ActivityInfomationListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, so a binding never switches
   * to other views after bind returns.
   */
  @NonNull
  public final RecyclerView infoTitleRv;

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
  public final LinearLayout titleLayout;

  /**
   * Private, so bind is the only path to an instance, and bind reaches this call only after every
   * lookup returned non-null.
   */
  private ActivityInfomationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView infoTitleRv, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull RecyclerView listRecycler,
      @NonNull SmartRefreshLayout refresh, @NonNull ImageView rightImageview,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.infoTitleRv = infoTitleRv;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.listRecycler = listRecycler;
    this.refresh = refresh;
    this.rightImageview = rightImageview;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfomationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfomationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent is used only for layout params,
    // and the root is added just below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_infomation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfomationListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The success path returns from inside this block, so the code after it runs only when a break
    // fired.
    missingId: {
      id = R.id.info_title_rv;
      // findChildViewById searches beneath rootView instead of matching rootView itself; the typed
      // local does the cast, so a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      RecyclerView infoTitleRv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleRv == null) {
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
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException after all lookups succeed.
      return new ActivityInfomationListBinding((RelativeLayout) rootView, infoTitleRv, leftImageview,
          leftTextview, listRecycler, refresh, rightImageview, titleLayout);
    }
    // getResourceName yields the full package:type/entry form, so a missing refresh view is
    // reported with the entry refresh; when several views are missing, only the first one in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
