/*
 * Binds a training item layout whose LinearLayout root holds five required text views. Each
 * inflate overload inflates without attaching, optionally adds the root to the parent, and calls
 * bind; bind checks the five ids in a fixed order and either builds the binding with all of them
 * or throws a NullPointerException naming the first id it could not find.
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

public final class LayoutTrainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final TextView informNum;

  @NonNull
  public final TextView signStatus;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainTime;

  private LayoutTrainItemBinding(@NonNull LinearLayout rootView, @NonNull TextView courseNum,
      @NonNull TextView informNum, @NonNull TextView signStatus, @NonNull TextView trainName,
      @NonNull TextView trainTime) {
    this.rootView = rootView;
    this.courseNum = courseNum;
    this.informNum = informNum;
    this.signStatus = signStatus;
    this.trainName = trainName;
    this.trainTime = trainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // findChildViewById returns null when the root is not a ViewGroup, so such a root is
      // reported as a missing course_num rather than failing a cast.
      id = R.id.course_num;
      TextView courseNum = ViewBindings.findChildViewById(rootView, id);
      if (courseNum == null) {
        break missingId;
      }

      id = R.id.inform_num;
      TextView informNum = ViewBindings.findChildViewById(rootView, id);
      if (informNum == null) {
        break missingId;
      }

      id = R.id.sign_status;
      TextView signStatus = ViewBindings.findChildViewById(rootView, id);
      if (signStatus == null) {
        break missingId;
      }

      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.train_time;
      TextView trainTime = ViewBindings.findChildViewById(rootView, id);
      if (trainTime == null) {
        break missingId;
      }

      // All five views are non-null here, which is what the @NonNull fields promise to callers.
      return new LayoutTrainItemBinding((LinearLayout) rootView, courseNum, informNum, signStatus,
          trainName, trainTime);
    }
    // The message carries the full resource name; for example a missing train_time, the last
    // lookup, is reported only after the other four succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
