/*
 * Binds the activity_search layout, whose root is a LinearLayout, to four required child views,
 * including a SmartRefreshLayout and a SlidingTabLayout. inflate builds the tree and passes its
 * root to bind. bind looks up each id in turn and constructs the object only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listCount;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SlidingTabLayout slTabLayout;

  @NonNull
  public final RecyclerView trainRcv;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView listCount,
      @NonNull SmartRefreshLayout refresh, @NonNull SlidingTabLayout slTabLayout,
      @NonNull RecyclerView trainRcv) {
    this.rootView = rootView;
    this.listCount = listCount;
    this.refresh = refresh;
    this.slTabLayout = slTabLayout;
    this.trainRcv = trainRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching is done by addView below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed. For example, if list_count and refresh exist
    // but sl_tabLayout does not, the exception names sl_tabLayout.
    missingId: {
      id = R.id.list_count;
      TextView listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sl_tabLayout;
      SlidingTabLayout slTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slTabLayout == null) {
        break missingId;
      }

      id = R.id.train_rcv;
      RecyclerView trainRcv = ViewBindings.findChildViewById(rootView, id);
      if (trainRcv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, listCount, refresh, slTabLayout,
          trainRcv);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
