/*
 * Binds the item_find_lucky layout, whose root is itself a NoDoubleClickLinearLayout containing an
 * ImageView and a TextView. inflate builds the tree and hands its root to bind, which finds both
 * children by id and throws naming the first one absent.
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

public final class ItemFindLuckyBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickLinearLayout rootView;

  @NonNull
  public final ImageView ivLuckyFind;

  @NonNull
  public final TextView tvLuckyFind;

  private ItemFindLuckyBinding(@NonNull NoDoubleClickLinearLayout rootView,
      @NonNull ImageView ivLuckyFind, @NonNull TextView tvLuckyFind) {
    this.rootView = rootView;
    this.ivLuckyFind = ivLuckyFind;
    this.tvLuckyFind = tvLuckyFind;
  }

  @Override
  @NonNull
  public NoDoubleClickLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; adding getRoot to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindLuckyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The image is looked up first. If iv_item_lucky_find is missing, the text view is never
    // searched for, and id names the image.
    missingId: {
      id = R.id.iv_item_lucky_find;
      ImageView ivLuckyFind = rootView.findViewById(id);
      if (ivLuckyFind == null) {
        break missingId;
      }

      id = R.id.tv_item_lucky_find;
      TextView tvLuckyFind = rootView.findViewById(id);
      if (tvLuckyFind == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NoDoubleClickLinearLayout.
      return new ItemFindLuckyBinding((NoDoubleClickLinearLayout) rootView, ivLuckyFind,
          tvLuckyFind);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
