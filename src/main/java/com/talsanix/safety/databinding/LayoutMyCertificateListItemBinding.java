/*
 * Provides typed access to a certificate list row: its image, plus its name, number and time
 * TextViews. The inflate overloads create the row and hand it to bind. bind resolves the four
 * children in order and throws on the first absent one, so a holder that is built has all four
 * fields set.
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

public final class LayoutMyCertificateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView certificateImg;

  @NonNull
  public final TextView certificateName;

  @NonNull
  public final TextView certificateNum;

  /**
   * getTime is a field holding a TextView, not an accessor method.
   */
  @NonNull
  public final TextView getTime;

  private LayoutMyCertificateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView certificateImg, @NonNull TextView certificateName,
      @NonNull TextView certificateNum, @NonNull TextView getTime) {
    this.rootView = rootView;
    this.certificateImg = certificateImg;
    this.certificateName = certificateName;
    this.certificateNum = certificateNum;
    this.getTime = getTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyCertificateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyCertificateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies layout parameters for the root, but attachment waits for
    // the flag below.
    View root = inflater.inflate(R.layout.layout_my_certificate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyCertificateListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.certificate_img;
      ImageView certificateImg = ViewBindings.findChildViewById(rootView, id);
      if (certificateImg == null) {
        break missingId;
      }

      id = R.id.certificate_name;
      TextView certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.certificate_num;
      TextView certificateNum = ViewBindings.findChildViewById(rootView, id);
      if (certificateNum == null) {
        break missingId;
      }

      // This is the last of the four lookups, so a failure here means the image, name and number
      // were all found.
      id = R.id.get_time;
      TextView getTime = ViewBindings.findChildViewById(rootView, id);
      if (getTime == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means this binding accepts only roots of that type.
      return new LayoutMyCertificateListItemBinding((LinearLayout) rootView, certificateImg,
          certificateName, certificateNum, getTime);
    }
    // getResourceName converts the numeric id into a readable resource name. With id equal to
    // R.id.get_time, the message ends in id/get_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
