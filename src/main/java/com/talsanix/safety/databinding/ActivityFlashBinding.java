/*
 * Gives typed access to the views of the activity_flash layout: an ImageView, a CountdownButton
 * and a ViewPager under a RelativeLayout root. inflate builds the tree and always delegates to
 * bind. bind finds all three views or throws on the first one that is absent.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.CountdownButton;

public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adv;

  /**
   * Typed as the app's own CountdownButton, so the view under the jump ID must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountdownButton jump;

  @NonNull
  public final ViewPager vpFlash;

  private ActivityFlashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adv,
      @NonNull CountdownButton jump, @NonNull ViewPager vpFlash) {
    this.rootView = rootView;
    this.adv = adv;
    this.jump = jump;
    this.vpFlash = vpFlash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attach is false; the root is added manually next,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // Checks run adv, jump, vp_flash; if jump is missing, the message names jump even if vp_flash
    // is also absent.
    missingId: {
      id = R.id.adv;
      ImageView adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.jump;
      CountdownButton jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.vp_flash;
      ViewPager vpFlash = ViewBindings.findChildViewById(rootView, id);
      if (vpFlash == null) {
        break missingId;
      }

      // A RelativeLayout root is required for this cast.
      return new ActivityFlashBinding((RelativeLayout) rootView, adv, jump, vpFlash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
