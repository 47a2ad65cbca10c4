/*
 * Binds the item_mine_estimate layout, whose root is a NoDoubleClickLinearLayout holding an image
 * and a text view, to typed fields. inflate builds the tree, and bind checks both ids before
 * constructing. A missing id throws.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.dravibex.daniao.R;

public final class ItemMineEstimateBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final ImageView ivEstimate;

  @NonNull
  public final TextView tvEstimate;

  private ItemMineEstimateBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull ImageView ivEstimate, @NonNull TextView tvEstimate) {
    this.rootView = rootView;
    this.ivEstimate = ivEstimate;
    this.tvEstimate = tvEstimate;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and addView below attaches only when asked. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineEstimateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The image is looked up first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.iv_item_mine_estimate;
      ImageView ivEstimate = rootView.findViewById(id);
      if (ivEstimate == null) {
        break missingId;
      }

      id = R.id.tv_item_mine_estimate;
      TextView tvEstimate = rootView.findViewById(id);
      if (tvEstimate == null) {
        break missingId;
      }

      // The root itself must be a NoDoubleClickLinearLayout, or this cast throws
      // ClassCastException.
      return new ItemMineEstimateBinding((NoDoubleClickLinearLayout) rootView, ivEstimate,
          tvEstimate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
