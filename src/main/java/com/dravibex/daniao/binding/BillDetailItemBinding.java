/*
 * Wraps the item_bill_detail layout so callers reach its root ConstraintLayout and three TextViews
 * as typed final fields instead of repeated findViewById calls. Both inflate overloads build the
 * view tree and pass it to bind, which resolves every child by id and fails fast when one is
 * absent. bind can also wrap a tree inflated elsewhere.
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

/**
 * Binding Class for the layout/item_bill_detail.xml
 */
public final class BillDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateItemBillDetail;

  @NonNull
  public final TextView tvNameItemBillDetail;

  @NonNull
  public final TextView tvTimeItemBillDetail;

  private BillDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDateItemBillDetail, @NonNull TextView tvNameItemBillDetail,
      @NonNull TextView tvTimeItemBillDetail) {
    this.rootView = rootView;
    this.tvDateItemBillDetail = tvDateItemBillDetail;
    this.tvNameItemBillDetail = tvNameItemBillDetail;
    this.tvTimeItemBillDetail = tvTimeItemBillDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params; attaching by hand keeps root as the inflated view instead of the parent that
    // LayoutInflater returns on attach.
    View root = inflater.inflate(R.layout.item_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillDetailItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so later views are not searched and the
    // error names only that first id.
    missingId: {
      id = R.id.tv_date_item_bill_detail;
      TextView tvDateItemBillDetail = rootView.findViewById(id);
      if (tvDateItemBillDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_item_bill_detail;
      TextView tvNameItemBillDetail = rootView.findViewById(id);
      if (tvNameItemBillDetail == null) {
        break missingId;
      }

      id = R.id.tv_time_item_bill_detail;
      TextView tvTimeItemBillDetail = rootView.findViewById(id);
      if (tvTimeItemBillDetail == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new BillDetailItemBinding((ConstraintLayout) rootView, tvDateItemBillDetail,
          tvNameItemBillDetail, tvTimeItemBillDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
