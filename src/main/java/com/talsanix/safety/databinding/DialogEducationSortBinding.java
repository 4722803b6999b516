/*
 * Gives typed access to the four sort option rows of the dialog_education_sort layout, each a
 * LinearLayout: class, company, daily and workshop. inflate creates the layout and passes its root
 * to bind, which must find every row before building the holder. Any binding it returns has all
 * four rows set. The holder keeps only these references.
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

public final class DialogEducationSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classSortLayout;

  @NonNull
  public final LinearLayout companySortLayout;

  @NonNull
  public final LinearLayout dailySortLayout;

  @NonNull
  public final LinearLayout workshopSortLayout;

  private DialogEducationSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classSortLayout, @NonNull LinearLayout companySortLayout,
      @NonNull LinearLayout dailySortLayout, @NonNull LinearLayout workshopSortLayout) {
    this.rootView = rootView;
    this.classSortLayout = classSortLayout;
    this.companySortLayout = companySortLayout;
    this.dailySortLayout = dailySortLayout;
    this.workshopSortLayout = workshopSortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEducationSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEducationSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, but the view is attached only by addView
    // below. attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_education_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEducationSortBinding bind(@NonNull View rootView) {
    int id;
    // Rows are checked as class, company, daily, workshop, and the first absent one ends the
    // search. For example, a layout without company_sort_layout reports it even if
    // daily_sort_layout is missing too.
    missingId: {
      id = R.id.class_sort_layout;
      LinearLayout classSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (classSortLayout == null) {
        break missingId;
      }

      id = R.id.company_sort_layout;
      LinearLayout companySortLayout = ViewBindings.findChildViewById(rootView, id);
      if (companySortLayout == null) {
        break missingId;
      }

      id = R.id.daily_sort_layout;
      LinearLayout dailySortLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailySortLayout == null) {
        break missingId;
      }

      id = R.id.workshop_sort_layout;
      LinearLayout workshopSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (workshopSortLayout == null) {
        break missingId;
      }

      // The root is cast here, after the four lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new DialogEducationSortBinding((LinearLayout) rootView, classSortLayout,
          companySortLayout, dailySortLayout, workshopSortLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
