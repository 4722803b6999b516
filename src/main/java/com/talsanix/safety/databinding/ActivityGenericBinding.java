/*
 * Gives typed access to the views of the activity_generic layout: a cache-size TextView, two
 * LinearLayout rows and an included title bar under a LinearLayout root. inflate creates the tree
 * and hands it to bind. bind finds each view in order, wraps the title bar in its own
 * LayoutTitleBarBinding, and throws naming the first ID it cannot find.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ActivityGenericBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheSize;

  /**
   * The two rows are bound as LinearLayouts, so click handling is attached to the row containers
   * rather than to views inside them.
   */
  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final LinearLayout rightsManagementLayout;

  /**
   * A nested binding; the title bar's child views are reached through it rather than as fields of
   * this class.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  private ActivityGenericBinding(@NonNull LinearLayout rootView, @NonNull TextView cacheSize,
      @NonNull LinearLayout clearCacheLayout, @NonNull LinearLayout rightsManagementLayout,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.clearCacheLayout = clearCacheLayout;
    this.rightsManagementLayout = rightsManagementLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only derives layout params from parent; addView
    // below then dereferences parent, so attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.activity_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      LinearLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.rights_management_layout;
      LinearLayout rightsManagementLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsManagementLayout == null) {
        break missingId;
      }

      // The title bar is checked last, so a missing cache_size or either row is reported before a
      // missing title_bar.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping happens only after the title bar view is found, so its absence surfaces here as
      // this method's missing-view error.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityGenericBinding((LinearLayout) rootView, cacheSize, clearCacheLayout,
          rightsManagementLayout, binding_titleBar);
    }
    // getResourceName turns the failing ID into a readable name, such as one ending in
    // ":id/cache_size", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
