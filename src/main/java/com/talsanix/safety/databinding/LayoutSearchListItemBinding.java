/*
 * Wraps the search-list item layout, whose root is a CardView, and holds typed references to six
 * of its child views. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both paths end in bind, which looks up every child id and
 * builds the single instance. All fields are final and set once in the private constructor, so a
 * binding keeps referring to the views it was bound against.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class LayoutSearchListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView titleImage;

  private LayoutSearchListItemBinding(@NonNull CardView rootView, @NonNull LinearLayout courseLayout,
      @NonNull TextView courseTitle, @NonNull TextView courseType,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoTitle,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.courseLayout = courseLayout;
    this.courseTitle = courseTitle;
    this.courseType = courseType;
    this.infoLayout = infoLayout;
    this.infoTitle = infoTitle;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching. This keeps the returned view equal to the item root that bind expects.
    // Attaching is done separately below, and when attachToParent is true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id set to the first child not found, checked in declaration order starting with
    // course_layout.
    missingId: {
      id = R.id.course_layout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_type;
      TextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The cast runs only after all six children are found; a root that is not a CardView throws
      // ClassCastException here.
      return new LayoutSearchListItemBinding((CardView) rootView, courseLayout, courseTitle,
          courseType, infoLayout, infoTitle, titleImage);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so a missing
    // course_title yields "Missing required view with ID: <package>:id/course_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
