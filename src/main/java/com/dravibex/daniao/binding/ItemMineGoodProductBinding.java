/*
 * Binds the item_mine_good_product layout, a NoDoubleClickFrameLayout root around a single text
 * view, to typed fields. inflate creates the tree, and bind looks up the text view: it builds the
 * instance when the view is found and throws when it is not.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.dravibex.daniao.R;

public final class ItemMineGoodProductBinding implements ViewBinding {
  @NonNull
  private final NoDoubleClickFrameLayout rootView;

  @NonNull
  public final TextView tvGoodProduct;

  private ItemMineGoodProductBinding(@NonNull NoDoubleClickFrameLayout rootView,
      @NonNull TextView tvGoodProduct) {
    this.rootView = rootView;
    this.tvGoodProduct = tvGoodProduct;
  }

  @Override
  @NonNull
  public NoDoubleClickFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGoodProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against one and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineGoodProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_good_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGoodProductBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id.
    int id;
    // With one lookup, the block either returns the binding or breaks to the throw, so the
    // reported id is always tv_item_mine_good_product.
    missingId: {
      id = R.id.tv_item_mine_good_product;
      TextView tvGoodProduct = rootView.findViewById(id);
      if (tvGoodProduct == null) {
        break missingId;
      }

      // The root must be a NoDoubleClickFrameLayout; any other root type throws ClassCastException
      // here.
      return new ItemMineGoodProductBinding((NoDoubleClickFrameLayout) rootView, tvGoodProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
