/*
 * Binds a layout whose RelativeLayout root holds an EditText and five text views named identify1
 * to identify5. Both inflate overloads inflate detached, add the root to the parent when asked,
 * and call bind, which looks up the six children by id in declaration order and builds the binding
 * only if all are found; otherwise a NullPointerException names the first id missing.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

public final class ViewAutoIdentifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass, or bind
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView identify1;

  @NonNull
  public final TextView identify2;

  @NonNull
  public final TextView identify3;

  @NonNull
  public final TextView identify4;

  @NonNull
  public final TextView identify5;

  private ViewAutoIdentifyBinding(@NonNull RelativeLayout rootView, @NonNull EditText editCode,
      @NonNull TextView identify1, @NonNull TextView identify2, @NonNull TextView identify3,
      @NonNull TextView identify4, @NonNull TextView identify5) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.identify1 = identify1;
    this.identify2 = identify2;
    this.identify3 = identify3;
    this.identify4 = identify4;
    this.identify5 = identify5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout params only; attaching is done afterwards with
   * addView and needs a non-null parent.
   */
  @NonNull
  public static ViewAutoIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_auto_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoIdentifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The lookup order here decides which id the error reports when several are missing.
      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.identify1;
      TextView identify1 = ViewBindings.findChildViewById(rootView, id);
      if (identify1 == null) {
        break missingId;
      }

      id = R.id.identify2;
      TextView identify2 = ViewBindings.findChildViewById(rootView, id);
      if (identify2 == null) {
        break missingId;
      }

      id = R.id.identify3;
      TextView identify3 = ViewBindings.findChildViewById(rootView, id);
      if (identify3 == null) {
        break missingId;
      }

      id = R.id.identify4;
      TextView identify4 = ViewBindings.findChildViewById(rootView, id);
      if (identify4 == null) {
        break missingId;
      }

      id = R.id.identify5;
      TextView identify5 = ViewBindings.findChildViewById(rootView, id);
      if (identify5 == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; a root other than a RelativeLayout throws
      // ClassCastException on this cast.
      return new ViewAutoIdentifyBinding((RelativeLayout) rootView, editCode, identify1, identify2,
          identify3, identify4, identify5);
    }
    // For example, if identify4 and identify5 are both absent, the first four lookups succeed, the
    // break happens at identify4, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
