/*
 * Binds the fragment_train_intro layout, whose root is a NestedScrollView, to seven typed
 * child-view fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id in field order and builds the instance only when all seven are found;
 * otherwise it throws with the first missing id's resource name.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

/**
 * A view binding for the layout {@code fragment_train_intro.xml}.
 * The binding instance has a root of type {@link androidx.core.widget.NestedScrollView}. The root property {@link #getRoot()} can be
 * used to reference the root view.
 * <p />
 * To create an instance of the binding, use one of the static {@code inflate(...)} methods. To bind
 * an existing view hierarchy to the binding, use the {@code bind(View)} method.
 */
public final class FragmentTrainIntroBinding implements ViewBinding {
  /**
   * The root type is NestedScrollView to match the layout's top element, and getRoot returns it
   * with that type so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout certificateLayout;

  @NonNull
  public final TextView certificateName;

  @NonNull
  public final TextView trainDetailIntro;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView trainTime;

  @NonNull
  public final LinearLayout trainTimeLayout;

  @NonNull
  public final TextView trainTimeTitle;

  /**
   * The parameter order must match the call in bind. Several TextView parameters sit next to each
   * other, so a swap would compile yet bind the wrong views to fields.
   */
  private FragmentTrainIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout certificateLayout, @NonNull TextView certificateName,
      @NonNull TextView trainDetailIntro, @NonNull TextView trainName, @NonNull TextView trainTime,
      @NonNull LinearLayout trainTimeLayout, @NonNull TextView trainTimeTitle) {
    this.rootView = rootView;
    this.certificateLayout = certificateLayout;
    this.certificateName = certificateName;
    this.trainDetailIntro = trainDetailIntro;
    this.trainName = trainName;
    this.trainTime = trainTime;
    this.trainTimeLayout = trainTimeLayout;
    this.trainTimeTitle = trainTimeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here, so root is the NestedScrollView itself rather than parent. parent
    // must be non-null when attachToParent is true, because it is used to add the view.
    View root = inflater.inflate(R.layout.fragment_train_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores id before its lookup, so breaking out leaves id on the missing view. For
    // example, if certificate_layout and certificate_name are present but train_detail_intro is
    // absent, the break happens at the third step and the message names train_detail_intro.
    missingId: {
      id = R.id.certificate_layout;
      LinearLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateLayout == null) {
        break missingId;
      }

      id = R.id.certificate_name;
      TextView certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.train_detail_intro;
      TextView trainDetailIntro = ViewBindings.findChildViewById(rootView, id);
      if (trainDetailIntro == null) {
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

      id = R.id.train_time_layout;
      LinearLayout trainTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeLayout == null) {
        break missingId;
      }

      id = R.id.train_time_title;
      TextView trainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainTimeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a hierarchy with another root type,
      // even when all seven children exist.
      return new FragmentTrainIntroBinding((NestedScrollView) rootView, certificateLayout,
          certificateName, trainDetailIntro, trainName, trainTime, trainTimeLayout, trainTimeTitle);
    }
    // Runs only after a break, turning the missing numeric id into its readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
