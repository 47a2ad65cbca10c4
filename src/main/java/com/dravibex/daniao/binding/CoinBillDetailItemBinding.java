/*
 * Gives typed access to the item_coin_bill_detail layout: its ConstraintLayout root and three
 * TextViews, one each for a date, a name and a time. inflate builds the tree from that layout and
 * always ends in bind, which resolves the three children by id and throws if any is missing. The
 * fields are final, so a binding stays tied to the views it was built from.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

public final class CoinBillDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateItemCoinBillDetail;

  @NonNull
  public final TextView tvNameItemCoinBillDetail;

  @NonNull
  public final TextView tvTimeItemCoinBillDetail;

  private CoinBillDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDateItemCoinBillDetail, @NonNull TextView tvNameItemCoinBillDetail,
      @NonNull TextView tvTimeItemCoinBillDetail) {
    this.rootView = rootView;
    this.tvDateItemCoinBillDetail = tvDateItemCoinBillDetail;
    this.tvNameItemCoinBillDetail = tvNameItemCoinBillDetail;
    this.tvTimeItemCoinBillDetail = tvTimeItemCoinBillDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinBillDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinBillDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply to the root without
    // returning the parent in place of the inflated view.
    View root = inflater.inflate(R.layout.item_coin_bill_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinBillDetailItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The ids searched are the tv_*_item_bill_detail ones, so this layout must declare children
    // under exactly those ids for bind to succeed.
    missingId: {
      id = R.id.tv_date_item_bill_detail;
      TextView tvDateItemCoinBillDetail = rootView.findViewById(id);
      if (tvDateItemCoinBillDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_item_bill_detail;
      TextView tvNameItemCoinBillDetail = rootView.findViewById(id);
      if (tvNameItemCoinBillDetail == null) {
        break missingId;
      }

      id = R.id.tv_time_item_bill_detail;
      TextView tvTimeItemCoinBillDetail = rootView.findViewById(id);
      if (tvTimeItemCoinBillDetail == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast requires a ConstraintLayout
      // root.
      return new CoinBillDetailItemBinding((ConstraintLayout) rootView, tvDateItemCoinBillDetail,
          tvNameItemCoinBillDetail, tvTimeItemCoinBillDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
