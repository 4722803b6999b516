/*
 * Binds the notice bar layout and gives typed access to its title and content TextViews. inflate
 * produces the view tree, and bind verifies both children before building the holder, whose
 * getRoot returns the bar's LinearLayout.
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

public final class LayoutNoticeBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeTitle;

  private LayoutNoticeBarBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeContent,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so XML layout attributes on the root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notice_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // notice_content is looked up before notice_title, so when both are absent the exception
      // names notice_content.
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // Reached only when both TextViews are found. The cast fails with ClassCastException if the
      // root is another view type.
      return new LayoutNoticeBarBinding((LinearLayout) rootView, noticeContent, noticeTitle);
    }
    // For a missing notice_title, id equals R.id.notice_title and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
