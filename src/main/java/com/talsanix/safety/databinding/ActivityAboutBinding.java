/*
 * Binds the views of the about layout to typed fields. inflate creates the layout and hands its
 * root to bind, which looks up seven child views by id in a fixed order and builds the object only
 * when all are present. If one lookup fails, the labeled block is left early and bind throws a
 * NullPointerException carrying that view's resource name instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

/**
 * Holds the views of activity_about. The title views are direct children here, not an included
 * title bar. Every field is non-null once an instance exists, because bind throws instead of
 * constructing with a missing view.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the given root to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final TextView right;

  @NonNull
  public final LinearLayout serviceAgreementLayout;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView checkUpdate,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull TextView right,
      @NonNull LinearLayout serviceAgreementLayout, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.right = right;
    this.serviceAgreementLayout = serviceAgreementLayout;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the result stays detached until the caller adds
    // getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when it is requested, so the parent only supplies layout
    // params; the step below adds the view by hand.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Precondition: with attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break names the first missing view.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw below.
    missingId: {
      id = R.id.checkUpdate;
      TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.left_imageview;
      ImageView leftImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftImageview == null) {
        break missingId;
      }

      id = R.id.left_textview;
      TextView leftTextview = ViewBindings.findChildViewById(rootView, id);
      if (leftTextview == null) {
        break missingId;
      }

      id = R.id.privacy_policy_layout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.service_agreement_layout;
      LinearLayout serviceAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementLayout == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, checkUpdate, leftImageview,
          leftTextview, privacyPolicyLayout, right, serviceAgreementLayout, versionName);
    }
    // Turns the id of the failed lookup into its full resource name. For example, if only
    // version_name is absent, the six earlier lookups pass, id holds R.id.version_name, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
