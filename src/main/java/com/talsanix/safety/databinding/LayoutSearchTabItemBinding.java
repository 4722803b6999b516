/*
 * Binds the search tab item layout, a LinearLayout root with three required children: two
 * TextViews and a nested LinearLayout. Inflation and binding follow one path: inflate loads the
 * layout, optionally attaches it, then calls bind. bind checks the children in turn and either
 * returns the binding or throws, naming the first id it could not find.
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

public final class LayoutSearchTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomIndicate;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleName;

  private LayoutSearchTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomIndicate, @NonNull LinearLayout itemLayout,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.bottomIndicate = bottomIndicate;
    this.itemLayout = itemLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived layout params and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_tab_item, parent, false);
    // addView runs only when asked for, and then needs a non-null parent; the inflater call above
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup. If title_name is the only missing view, the break leaves
    // id equal to R.id.title_name and the message below names it.
    missingId: {
      id = R.id.bottom_indicate;
      TextView bottomIndicate = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicate == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new LayoutSearchTabItemBinding((LinearLayout) rootView, bottomIndicate, itemLayout,
          titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
