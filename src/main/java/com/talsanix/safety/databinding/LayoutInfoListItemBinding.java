/*
 * Holds typed references to the layout_info_list_item tree: a LinearLayout root and sixteen child
 * views. These include two RoundedImageView images, three nested LinearLayouts and a
 * RatingStarView. inflate creates the tree, optionally adds it to a parent, then passes it to
 * bind, and bind may also wrap an already inflated root. bind looks up all sixteen ids in a fixed
 * order and constructs the holder only when every one resolves; otherwise it throws, naming the
 * first missing id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.talsanix.safety.R;
import com.talsanix.safety.widget.ratingstar.RatingStarView;

public final class LayoutInfoListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; private, so it is reached only as the LinearLayout the constructor
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoStudy;

  @NonNull
  public final TextView collectionNum;

  @NonNull
  public final RoundedImageView courseImage;

  /**
   * Like every public field here, this is final and set once, so the binding always points at the
   * views found when bind ran.
   */
  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final RoundedImageView infoImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView playState;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final RatingStarView rateStar;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView studyPerson;

  /**
   * Private; its sixteen view arguments follow the field order, and bind is the only caller,
   * passing views it has already null-checked.
   */
  private LayoutInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoStudy, @NonNull TextView collectionNum,
      @NonNull RoundedImageView courseImage, @NonNull LinearLayout courseLayout,
      @NonNull TextView courseTime, @NonNull TextView courseTitle,
      @NonNull RoundedImageView infoImage, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoTitle, @NonNull ImageView ivPlay, @NonNull LinearLayout playLayout,
      @NonNull TextView playState, @NonNull TextView publishTime,
      @NonNull RatingStarView rateStar, @NonNull TextView source, @NonNull TextView studyPerson) {
    this.rootView = rootView;
    this.btnGoStudy = btnGoStudy;
    this.collectionNum = collectionNum;
    this.courseImage = courseImage;
    this.courseLayout = courseLayout;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.infoImage = infoImage;
    this.infoLayout = infoLayout;
    this.infoTitle = infoTitle;
    this.ivPlay = ivPlay;
    this.playLayout = playLayout;
    this.playState = playState;
    this.publishTime = publishTime;
    this.rateStar = rateStar;
    this.source = source;
    this.studyPerson = studyPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens without attaching, so bind sees the new root; the parent, when
    // given, only supplies layout params. Passing attachToParent as true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because this runs after addView, a failed bind leaves the new root already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutInfoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id first, then looks it up. The sixteen steps run in field order, so
      // the first absent id in that order is the one reported.
      id = R.id.btn_go_study;
      TextView btnGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoStudy == null) {
        break missingId;
      }

      id = R.id.collection_num;
      TextView collectionNum = ViewBindings.findChildViewById(rootView, id);
      if (collectionNum == null) {
        break missingId;
      }

      id = R.id.course_image;
      // RoundedImageView here and RatingStarView further down are not platform classes; the layout
      // must use exactly these classes, or the typed assignment throws ClassCastException.
      RoundedImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.info_image;
      RoundedImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // ivPlay is a plain ImageView, unlike the two RoundedImageView fields, so the layout may use
      // any ImageView subclass under iv_play.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.play_state;
      TextView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.rate_star;
      RatingStarView rateStar = ViewBindings.findChildViewById(rootView, id);
      if (rateStar == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.study_person;
      TextView studyPerson = ViewBindings.findChildViewById(rootView, id);
      if (studyPerson == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups return non-null; the root must itself be a
      // LinearLayout for the cast to succeed.
      return new LayoutInfoListItemBinding((LinearLayout) rootView, btnGoStudy, collectionNum,
          courseImage, courseLayout, courseTime, courseTitle, infoImage, infoLayout, infoTitle,
          ivPlay, playLayout, playState, publishTime, rateStar, source, studyPerson);
    }
    // Builds the message from the id that broke out, e.g. com.talsanix.safety:id/rate_star when
    // rate_star is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
