/*
 * Binds the views of the audio-play layout: article image and title, a time label, previous, play
 * and next buttons, a left image, a SeekProgressView and a text-detail label. inflate creates the
 * layout unattached and passes it to bind, which looks up the nine views by id in a fixed order.
 * The object is built only when all nine exist. The first missing view ends the lookups, and bind
 * throws a NullPointerException with that view's resource name.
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
import com.talsanix.safety.widget.SeekProgressView;

/**
 * Holds the views of activity_audio_play. Every field is non-null once an instance exists, because
 * bind throws instead of constructing with a missing view.
 */
public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the supplied root to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleImg;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView leftImageview;

  /**
   * A custom view from the app's widget package, bound by id like the platform views.
   */
  @NonNull
  public final SeekProgressView seekprogress;

  @NonNull
  public final TextView showTxtDetail;

  /**
   * Private: bind is the only caller, after every lookup has succeeded.
   */
  private ActivityAudioPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView articleImg,
      @NonNull TextView articleTitle, @NonNull TextView audioTime, @NonNull ImageView btnNext,
      @NonNull ImageView btnPlay, @NonNull ImageView btnPrevious, @NonNull ImageView leftImageview,
      @NonNull SeekProgressView seekprogress, @NonNull TextView showTxtDetail) {
    this.rootView = rootView;
    this.articleImg = articleImg;
    this.articleTitle = articleTitle;
    this.audioTime = audioTime;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.leftImageview = leftImageview;
    this.seekprogress = seekprogress;
    this.showTxtDetail = showTxtDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so the parent only lends layout params; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break names the first missing view.
    int id;
    // Breaking out of this block skips the constructor and goes straight to the throw.
    missingId: {
      id = R.id.article_img;
      ImageView articleImg = ViewBindings.findChildViewById(rootView, id);
      if (articleImg == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.left_imageview;
      ImageView leftImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftImageview == null) {
        break missingId;
      }

      id = R.id.seekprogress;
      // findChildViewById is generic, so no explicit cast appears; a view of another type under
      // this id fails with ClassCastException at this assignment.
      SeekProgressView seekprogress = ViewBindings.findChildViewById(rootView, id);
      if (seekprogress == null) {
        break missingId;
      }

      id = R.id.show_txt_detail;
      TextView showTxtDetail = ViewBindings.findChildViewById(rootView, id);
      if (showTxtDetail == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass; the cast assumes a LinearLayout root.
      return new ActivityAudioPlayBinding((LinearLayout) rootView, articleImg, articleTitle,
          audioTime, btnNext, btnPlay, btnPrevious, leftImageview, seekprogress, showTxtDetail);
    }
    // For example, if show_txt_detail is absent, the eight earlier lookups pass, id holds
    // R.id.show_txt_detail, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
