/*
 * Binds the item_mine_health layout, whose root is itself a NoDoubleClickFrameLayout holding an
 * ImageView and a TextView. bind checks iv_item_mine_health and then tv_item_mine_health. The
 * first id not found is thrown by resource name in a NullPointerException.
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

import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.dravibex.daniao.R;

public final class ItemMineHealthBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickFrameLayout rootView;

  @NonNull
  public final ImageView healthIcon;

  @NonNull
  public final TextView healthText;

  private ItemMineHealthBinding(@NonNull NoDoubleClickFrameLayout rootView,
      @NonNull ImageView healthIcon, @NonNull TextView healthText) {
    this.rootView = rootView;
    this.healthIcon = healthIcon;
    this.healthText = healthText;
  }

  @Override
  @NonNull
  public NoDoubleClickFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false. A true attachToParent adds
    // the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineHealthBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to it; a full pass returns inside the block.
    missingId: {
      id = R.id.iv_item_mine_health;
      ImageView healthIcon = rootView.findViewById(id);
      if (healthIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_mine_health;
      TextView healthText = rootView.findViewById(id);
      if (healthText == null) {
        break missingId;
      }

      // The root view itself must be a NoDoubleClickFrameLayout, because the cast gives the root
      // field that exact type.
      return new ItemMineHealthBinding((NoDoubleClickFrameLayout) rootView, healthIcon, healthText);
    }
    // For example, a missing text view leaves id at R.id.tv_item_mine_health for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
