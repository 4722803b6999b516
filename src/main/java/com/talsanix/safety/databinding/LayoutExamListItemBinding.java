/*
 * Wraps a layout_exam_list_item row with three required TextViews under a LinearLayout root: a
 * go-to-question button, an industry name and a post name. inflate inflates the layout and
 * delegates to bind, which looks up the three in that order and throws, naming the first absent
 * id.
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

public final class LayoutExamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoQuestion;

  @NonNull
  public final TextView industryName;

  @NonNull
  public final TextView postName;

  private LayoutExamListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoQuestion, @NonNull TextView industryName, @NonNull TextView postName) {
    this.rootView = rootView;
    this.btnGoQuestion = btnGoQuestion;
    this.industryName = industryName;
    this.postName = postName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False means parent only supplies layout params. The root is added by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exam_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_go_question;
      // The lookup result is cast to TextView on assignment. A btn_go_question declared as a
      // non-TextView class fails with ClassCastException, not the missing-view error.
      TextView btnGoQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnGoQuestion == null) {
        break missingId;
      }

      id = R.id.industry_name;
      TextView industryName = ViewBindings.findChildViewById(rootView, id);
      if (industryName == null) {
        break missingId;
      }

      id = R.id.post_name;
      TextView postName = ViewBindings.findChildViewById(rootView, id);
      if (postName == null) {
        break missingId;
      }

      return new LayoutExamListItemBinding((LinearLayout) rootView, btnGoQuestion, industryName,
          postName);
    }
    // If only post_name is absent, both earlier lookups pass and the message ends in id/post_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
