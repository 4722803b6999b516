/*
 * Binds layout_certificate_two_item, a LinearLayout root holding two nested LinearLayouts for the
 * annex sections and nine TextViews for certificate details such as name, level, issuing
 * authority, dates and annex fields. inflate produces the tree and delegates to bind; bind
 * resolves all eleven children by id in a fixed order and builds the binding only when every one
 * is found. Callers that already hold the inflated view can call bind directly and skip inflation.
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

public final class LayoutCertificateTwoItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every other field is a view beneath it located
   * by id.
   */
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

  /**
   * Private, so a binding comes only from bind, which has already checked that no argument is
   * null.
   */
  private LayoutCertificateTwoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout annexLayout, @NonNull TextView annexName,
      @NonNull LinearLayout annexTitleLayout, @NonNull TextView certificateLevel,
      @NonNull TextView certificateName, @NonNull TextView checkTime, @NonNull TextView dueDate,
      @NonNull TextView issuingAuthority, @NonNull TextView majorName, @NonNull TextView publishTime,
      @NonNull TextView viewAnnex) {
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
  public static LayoutCertificateTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertificateTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout params without attaching it; the attach step below throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_certificate_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertificateTwoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the fields' declaration order, from annex_layout to view_annex, and each
      // sets id first so the break reports the right one. For example, with annex_layout and
      // annex_name present but annex_title_layout absent, the third check breaks and the message
      // names annex_title_layout, even if later views are also missing.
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutCertificateTwoItemBinding((LinearLayout) rootView, annexLayout, annexName,
          annexTitleLayout, certificateLevel, certificateName, checkTime, dueDate, issuingAuthority,
          majorName, publishTime, viewAnnex);
    }
    // getResourceName expands the int id into its full package, type and entry name, so the
    // exception text identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
