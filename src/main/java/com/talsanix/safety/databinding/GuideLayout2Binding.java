/*
 * Wraps the guide_layout2 layout, a ConstraintLayout root with an ImageView i1 and a TextView t1
 * located by id. The inflate overloads create the tree and delegate to bind, and bind builds the
 * binding only after finding both children, so neither field is null on a returned object.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class GuideLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final TextView t1;

  private GuideLayout2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView i1,
      @NonNull TextView t1) {
    this.rootView = rootView;
    this.i1 = i1;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching fixed at false and adding afterwards still gives the root layout
    // params from parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.guide_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      // Reached only when i1 was found; a missing t1 leaves id at R.id.t1, so the message names
      // t1.
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      return new GuideLayout2Binding((ConstraintLayout) rootView, i1, t1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
