package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talsanix.safety.R;

/**
 * A view binding for the layout {@code fragment_train.xml}.
 * The binding instance has a root of type {@link android.widget.LinearLayout}. The root property {@link #getRoot()} can be
 * used to reference the root view.
 * <p />
 * To create an instance of the binding, use one of the static {@code inflate(...)} methods. To bind
 * an existing view hierarchy to the binding, use the {@code bind(View)} method.
 */
public final class FragmentTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout slTabLayout;

  @NonNull
  public final ViewPager trainVp;

  /**
   * Private; bind creates instances only after both views are found, so neither field is null.
   */
  private FragmentTrainBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout slTabLayout, @NonNull ViewPager trainVp) {
    this.rootView = rootView;
    this.slTabLayout = slTabLayout;
    this.trainVp = trainVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; a true attachToParent
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run tab layout first, then pager; if both are missing, only sl_tabLayout is reported
    // in the NullPointerException.
    missingId: {
      id = R.id.sl_tabLayout;
      SlidingTabLayout slTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slTabLayout == null) {
        break missingId;
      }

      id = R.id.train_vp;
      ViewPager trainVp = ViewBindings.findChildViewById(rootView, id);
      if (trainVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTrainBinding((LinearLayout) rootView, slTabLayout, trainVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
