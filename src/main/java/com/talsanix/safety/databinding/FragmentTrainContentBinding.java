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

/**
 * A view binding for the layout {@code fragment_train_content.xml}.
 * The binding instance has a root of type {@link android.widget.LinearLayout}. The root property {@link #getRoot()} can be
 * used to reference the root view.
 * <p />
 * To create an instance of the binding, use one of the static {@code inflate(...)} methods. To bind
 * an existing view hierarchy to the binding, use the {@code bind(View)} method.
 */
public final class FragmentTrainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView trainRcv;

  /**
   * Private; bind calls it only after both lookups succeed, so refresh and trainRcv are never
   * null.
   */
  private FragmentTrainContentBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView trainRcv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.trainRcv = trainRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, reaches bind. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_train_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break exits with id set to the first view not found, refresh before train_rcv.
    missingId: {
      // Same id as in other layouts, found only below this root.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.train_rcv;
      RecyclerView trainRcv = ViewBindings.findChildViewById(rootView, id);
      if (trainRcv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTrainContentBinding((LinearLayout) rootView, refresh, trainRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
