/*
 * Binds the security code info layout: a LinearLayout root with eleven required children, two
 * nested LinearLayouts and nine TextViews. Each inflate overload leads into bind, which resolves
 * the children in a fixed order and stops at the first one absent. Otherwise bind hands all eleven
 * references to the private constructor. The resulting object only holds references; what the
 * views show is set by the caller through the public final fields.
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

public final class LayoutSecurityCodeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout annexLayout;

  @NonNull
  public final TextView annexName;

  @NonNull
  public final LinearLayout annexTitleLayout;

  @NonNull
  public final TextView certificateLevel;

  @NonNull
  public final TextView certificateName;

  @NonNull
  public final TextView checkTime;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView issuingAuthority;

  @NonNull
  public final TextView majorName;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView viewAnnex;

  private LayoutSecurityCodeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout annexLayout, @NonNull TextView annexName,
      @NonNull LinearLayout annexTitleLayout, @NonNull TextView certificateLevel,
      @NonNull TextView certificateName, @NonNull TextView checkTime, @NonNull TextView dueDate,
      @NonNull TextView issuingAuthority, @NonNull TextView majorName,
      @NonNull TextView publishTime, @NonNull TextView viewAnnex) {
    this.rootView = rootView;
    this.annexLayout = annexLayout;
    this.annexName = annexName;
    this.annexTitleLayout = annexTitleLayout;
    this.certificateLevel = certificateLevel;
    this.certificateName = certificateName;
    this.checkTime = checkTime;
    this.dueDate = dueDate;
    this.issuingAuthority = issuingAuthority;
    this.majorName = majorName;
    this.publishTime = publishTime;
    this.viewAnnex = viewAnnex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityCodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation uses no container layout params and the returned root is not
    // attached anywhere, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecurityCodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so the inflater
    // returns this layout's root, which bind expects, and not the parent.
    View root = inflater.inflate(R.layout.layout_security_code_info, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, after inflation has
    // already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecurityCodeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from annex_layout to view_annex, and id is reassigned before each one. The break
    // leaves id on the first missing view: R.id.check_time, for example, if the first five are
    // present and check_time is not.
    missingId: {
      id = R.id.annex_layout;
      LinearLayout annexLayout = ViewBindings.findChildViewById(rootView, id);
      if (annexLayout == null) {
        break missingId;
      }

      id = R.id.annex_name;
      TextView annexName = ViewBindings.findChildViewById(rootView, id);
      if (annexName == null) {
        break missingId;
      }

      id = R.id.annex_title_layout;
      LinearLayout annexTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (annexTitleLayout == null) {
        break missingId;
      }

      id = R.id.certificate_level;
      TextView certificateLevel = ViewBindings.findChildViewById(rootView, id);
      if (certificateLevel == null) {
        break missingId;
      }

      id = R.id.certificate_name;
      TextView certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.check_time;
      TextView checkTime = ViewBindings.findChildViewById(rootView, id);
      if (checkTime == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.issuing_authority;
      TextView issuingAuthority = ViewBindings.findChildViewById(rootView, id);
      if (issuingAuthority == null) {
        break missingId;
      }

      id = R.id.major_name;
      TextView majorName = ViewBindings.findChildViewById(rootView, id);
      if (majorName == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.view_annex;
      TextView viewAnnex = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnex == null) {
        break missingId;
      }

      // The root is cast only once every child has been found, so a root that is not a
      // LinearLayout gets past all eleven lookups and throws ClassCastException here.
      return new LayoutSecurityCodeInfoBinding((LinearLayout) rootView, annexLayout, annexName,
          annexTitleLayout, certificateLevel, certificateName, checkTime, dueDate,
          issuingAuthority, majorName, publishTime, viewAnnex);
    }
    // The exception carries the full resource name, such as "Missing required view with ID:
    // <package>:id/due_date", rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
