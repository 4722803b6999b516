/*
 * Binds the activity_show_image layout and stores two plain views, a download TextView and a
 * PhotoView in final public fields. Both inflate overloads delegate to bind. bind checks the four
 * ids in order and either returns a complete instance or throws a NullPointerException naming the
 * first absent id.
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
import com.talsanix.safety.widget.photoview.PhotoView;

public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget class carrying the blank_view id.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final View blankView2;

  @NonNull
  public final TextView btnDownload;

  /**
   * The PhotoView type is enforced when bind assigns the lookup result, so the photoview element
   * must be that class or a subclass.
   */
  @NonNull
  public final PhotoView photoview;

  private ActivityShowImageBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
      @NonNull View blankView2, @NonNull TextView btnDownload, @NonNull PhotoView photoview) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.blankView2 = blankView2;
    this.btnDownload = btnDownload;
    this.photoview = photoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root. Any attaching
    // happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.blank_view2;
      View blankView2 = ViewBindings.findChildViewById(rootView, id);
      if (blankView2 == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout, otherwise the cast fails.
      return new ActivityShowImageBinding((LinearLayout) rootView, blankView, blankView2,
          btnDownload, photoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
