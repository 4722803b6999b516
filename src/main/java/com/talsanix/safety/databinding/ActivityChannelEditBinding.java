/*
 * Binds the eleven required views of the activity_channel_edit layout to typed fields. The fields
 * are two drag-enabled grids, a drag-aware scroll view, a content frame, an edit button and the
 * parts of a title bar. The title bar parts are bound one by one, not through a nested binding.
 * inflate builds the view tree and passes its root to bind, which finds each child by ID in a
 * fixed order. The first ID not found ends construction with a NullPointerException naming it, so
 * a returned binding never has a null field.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.draglayout.DragForScrollView;
import com.talsanix.safety.widget.draglayout.DragGridView;

public final class ActivityChannelEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two DragGridView fields; both are looked up separately and both are required.
   */
  @NonNull
  public final DragGridView allGridview;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Typed as the custom DragForScrollView, so a plain ScrollView under this ID would fail the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final DragForScrollView dragScrollView;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final DragGridView myGridview;

  @NonNull
  public final ImageView rightImageview;

  /**
   * The title frame and the left, center and right views are separate fields here, unlike the
   * screens that use LayoutTitleBarBinding.
   */
  @NonNull
  public final FrameLayout titleLayout;

  private ActivityChannelEditBinding(@NonNull LinearLayout rootView,
      @NonNull DragGridView allGridview, @NonNull ImageView btnEdit,
      @NonNull ImageView centerImageview, @NonNull TextView centerTextview,
      @NonNull FrameLayout contentLayout, @NonNull DragForScrollView dragScrollView,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull DragGridView myGridview, @NonNull ImageView rightImageview,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.allGridview = allGridview;
    this.btnEdit = btnEdit;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.contentLayout = contentLayout;
    this.dragScrollView = dragScrollView;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.myGridview = myGridview;
    this.rightImageview = rightImageview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, which bind takes from the caller's
    // root.
    return rootView;
  }

  @NonNull
  public static ActivityChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must attach getRoot itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent gives layout params only. The explicit add
    // below happens when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_channel_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field-name order. Each assigns id first, so a break leaves the missing
    // ID in id. For example, if all_gridview and btn_edit exist but center_imageview does not, the
    // message names center_imageview.
    missingId: {
      id = R.id.all_gridview;
      DragGridView allGridview = ViewBindings.findChildViewById(rootView, id);
      if (allGridview == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.center_imageview;
      ImageView centerImageview = ViewBindings.findChildViewById(rootView, id);
      if (centerImageview == null) {
        break missingId;
      }

      id = R.id.center_textview;
      TextView centerTextview = ViewBindings.findChildViewById(rootView, id);
      if (centerTextview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This ID is spelled in camel case, unlike the others, and R.id.dragScrollView must match
      // the layout's ID exactly or the lookup returns null.
      id = R.id.dragScrollView;
      DragForScrollView dragScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dragScrollView == null) {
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

      // The second grid is checked independently of all_gridview, so either one missing stops the
      // bind.
      id = R.id.my_gridview;
      DragGridView myGridview = ViewBindings.findChildViewById(rootView, id);
      if (myGridview == null) {
        break missingId;
      }

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityChannelEditBinding((LinearLayout) rootView, allGridview, btnEdit,
          centerImageview, centerTextview, contentLayout, dragScrollView, leftImageview,
          leftTextview, myGridview, rightImageview, titleLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
