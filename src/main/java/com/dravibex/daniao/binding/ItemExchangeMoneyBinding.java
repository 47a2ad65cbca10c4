/*
 * Binds the item_exchange_money layout, whose root is a RelativeLayout holding a
 * NoDoubleClickButton, an ImageView, three TextViews and two plain Views. inflate creates the tree
 * and hands its root to bind. bind runs seven id lookups in field order and either builds the
 * binding or throws naming the first missing view. After construction the object only carries
 * these references; getRoot returns the RelativeLayout.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

public final class ItemExchangeMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnExchangeMoney;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vCenter;

  /**
   * Private; the only caller is bind, which passes references it has already checked for null.
   */
  private ItemExchangeMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton btnExchangeMoney, @NonNull ImageView ivHeadBg,
      @NonNull TextView tvCoin, @NonNull TextView tvLeft, @NonNull TextView tvMoney,
      @NonNull View vBottom, @NonNull View vCenter) {
    this.rootView = rootView;
    this.btnExchangeMoney = btnExchangeMoney;
    this.ivHeadBg = ivHeadBg;
    this.tvCoin = tvCoin;
    this.tvLeft = tvLeft;
    this.tvMoney = tvMoney;
    this.vBottom = vBottom;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent. The parent
    // is still used for layout params when it is given.
    View root = inflater.inflate(R.layout.item_exchange_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id first, then searches. For example, if tv_left_item_exchange_money is
    // missing, btn, iv, and tvCoin are found, the fourth search returns null, and the break leaves
    // id on that id.
    missingId: {
      id = R.id.btn_exchange_item_exchange_money;
      NoDoubleClickButton btnExchangeMoney = rootView.findViewById(id);
      if (btnExchangeMoney == null) {
        break missingId;
      }

      id = R.id.iv_head_bg_item_exchange_money;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_coin_item_exchange_money;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_left_item_exchange_money;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_money_item_exchange_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.v_bottom_item_exchange_money;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_center_item_exchange_money;
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast requires the layout root to be a
      // RelativeLayout.
      return new ItemExchangeMoneyBinding((RelativeLayout) rootView, btnExchangeMoney, ivHeadBg,
          tvCoin, tvLeft, tvMoney, vBottom, vCenter);
    }
    // The numeric id is turned into its resource name so that the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
