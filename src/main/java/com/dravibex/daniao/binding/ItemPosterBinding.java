/*
 * Binds the item_poster layout: a NoDoubleClickLinearLayout root with two ImageViews found under
 * iv_check_item_poster and iv_pic_item_poster. bind checks them in that order. The first id not
 * found is reported by resource name as a NullPointerException.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.dravibex.daniao.R;

public final class ItemPosterBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView picIcon;

  private ItemPosterBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ImageView picIcon) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.picIcon = picIcon;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out keeps id on the view not found; the return inside the block skips the error
    // path.
    missingId: {
      id = R.id.iv_check_item_poster;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic_item_poster;
      ImageView picIcon = rootView.findViewById(id);
      if (picIcon == null) {
        break missingId;
      }

      // Needs the layout root to be a NoDoubleClickLinearLayout, or the cast throws
      // ClassCastException.
      return new ItemPosterBinding((NoDoubleClickLinearLayout) rootView, checkIcon, picIcon);
    }
    // If both images are missing, the check icon is looked up first, so iv_check_item_poster is
    // the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
