/*
 * Gives typed access to the dialog_commonly_layout views: title, content, cancel and confirm text
 * views. inflate builds the layout and hands its root to bind. bind checks all four children in
 * turn and only then casts the root to LinearLayout and builds the holder. A missing child ends
 * binding with a NullPointerException that names it.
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

public final class DialogCommonlyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDialogContent;

  private DialogCommonlyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView titleTv, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.titleTv = titleTv;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonlyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only, and addView attaches the view afterwards
    // when asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_commonly_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonlyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cancel_tv, confirm_tv, title_tv, tv_dialog_content. id tracks each step,
    // so a break from any check leaves it on the view that was missing.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so every field of the new
      // holder is set.
      return new DialogCommonlyLayoutBinding((LinearLayout) rootView, cancelTv, confirmTv, titleTv,
          tvDialogContent);
    }
    // getResourceName returns "package:type/entry", e.g. com.talsanix.safety:id/cancel_tv, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
