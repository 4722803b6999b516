/*
 * Binds layout_chapter_item, rooted in a LinearLayout, to a chapter name TextView, an arrow
 * ImageView and a nested RecyclerView. bind locates the three children in that order under the
 * root and either returns a complete binding or throws naming the first one missing; both inflate
 * overloads end there.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutChapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView imageArrow;

  /**
   * A RecyclerView nested in this item; the binding only exposes it, so its adapter and layout
   * manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView mediaRv;

  private LayoutChapterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterName,
      @NonNull ImageView imageArrow, @NonNull RecyclerView mediaRv) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.imageArrow = imageArrow;
    this.mediaRv = mediaRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      // If chapter_name and image_arrow resolve but media_rv does not, id is R.id.media_rv at the
      // break and the message names media_rv.
      id = R.id.media_rv;
      RecyclerView mediaRv = ViewBindings.findChildViewById(rootView, id);
      if (mediaRv == null) {
        break missingId;
      }

      return new LayoutChapterItemBinding((LinearLayout) rootView, chapterName, imageArrow, mediaRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
