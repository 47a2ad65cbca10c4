/*
 * Binds the item_ring_type layout, whose root is itself a NoDoubleClickLinearLayout holding a
 * RoundedImageView and a TextView. The inflate overloads build the layout and call bind. bind
 * finds the image and then the text view, and throws naming whichever ID it misses first.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravibex.daniao.R;

public final class ItemRingTypeBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final RoundedImageView ivItemRingType;

  @NonNull
  public final TextView tvItemRingType;

  private ItemRingTypeBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull RoundedImageView ivItemRingType, @NonNull TextView tvItemRingType) {
    this.rootView = rootView;
    this.ivItemRingType = ivItemRingType;
    this.tvItemRingType = tvItemRingType;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching follows when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ring_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // A missing iv_item_ring_type breaks at once, so the text view is not searched and id names
    // the image.
    missingId: {
      id = R.id.iv_item_ring_type;
      RoundedImageView ivItemRingType = rootView.findViewById(id);
      if (ivItemRingType == null) {
        break missingId;
      }

      id = R.id.tv_item_ring_type;
      TextView tvItemRingType = rootView.findViewById(id);
      if (tvItemRingType == null) {
        break missingId;
      }

      return new ItemRingTypeBinding((NoDoubleClickLinearLayout) rootView, ivItemRingType,
          tvItemRingType);
    }
    // Builds the message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
