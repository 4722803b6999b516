/*
 * Gives typed access to the four sort option rows of the dialog_category_sort layout, each a
 * LinearLayout: collection, default, person and score. inflate creates the layout and passes its
 * root to bind, which must find every row before it builds the holder. A binding returned by
 * either path therefore has all four rows set. The root itself must also be a LinearLayout.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class DialogCategorySortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionSortLayout;

  @NonNull
  public final LinearLayout defaultSortLayout;

  @NonNull
  public final LinearLayout personSortLayout;

  @NonNull
  public final LinearLayout scoreSortLayout;

  private DialogCategorySortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionSortLayout, @NonNull LinearLayout defaultSortLayout,
      @NonNull LinearLayout personSortLayout, @NonNull LinearLayout scoreSortLayout) {
    this.rootView = rootView;
    this.collectionSortLayout = collectionSortLayout;
    this.defaultSortLayout = defaultSortLayout;
    this.personSortLayout = personSortLayout;
    this.scoreSortLayout = scoreSortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategorySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategorySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attachment happens through
    // addView only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_category_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategorySortBinding bind(@NonNull View rootView) {
    int id;
    // Rows are searched in field order: collection, default, person, score. The first null ends
    // the search and its id is reported. For example, a layout lacking person_sort_layout reports
    // it and never looks for score_sort_layout.
    missingId: {
      id = R.id.collection_sort_layout;
      LinearLayout collectionSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionSortLayout == null) {
        break missingId;
      }

      id = R.id.default_sort_layout;
      LinearLayout defaultSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultSortLayout == null) {
        break missingId;
      }

      id = R.id.person_sort_layout;
      LinearLayout personSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (personSortLayout == null) {
        break missingId;
      }

      id = R.id.score_sort_layout;
      LinearLayout scoreSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreSortLayout == null) {
        break missingId;
      }

      // The cast of rootView here throws ClassCastException if the root is not a LinearLayout,
      // even after all four rows were found.
      return new DialogCategorySortBinding((LinearLayout) rootView, collectionSortLayout,
          defaultSortLayout, personSortLayout, scoreSortLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
