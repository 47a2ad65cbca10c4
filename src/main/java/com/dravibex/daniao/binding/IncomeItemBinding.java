/*
 * Holds typed references to the views of the item_income layout, so callers do not look each one
 * up. Both inflate overloads build the view tree and pass it to bind. bind finds each required
 * child by ID, stops at the first one that is absent, and otherwise stores all of them in an
 * immutable instance whose root is the inflated LinearLayout.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

public final class IncomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root itself rather than by
   * an ID lookup, so the root is reachable both here and through getRoot.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView directMoneyText;

  @NonNull
  public final TextView unDirectMoneyText;

  @NonNull
  public final TextView directNumText;

  @NonNull
  public final TextView unDirectNumText;

  private IncomeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull TextView dateText, @NonNull TextView directMoneyText,
      @NonNull TextView unDirectMoneyText, @NonNull TextView directNumText,
      @NonNull TextView unDirectNumText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.dateText = dateText;
    this.directMoneyText = directMoneyText;
    this.unDirectMoneyText = unDirectMoneyText;
    this.directNumText = directNumText;
    this.unDirectNumText = unDirectNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is done explicitly below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-ID message.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_date_item_income;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_money_direct_item_income;
      TextView directMoneyText = (TextView) rootView.findViewById(id);
      if (directMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_money_un_direct_item_income;
      TextView unDirectMoneyText = (TextView) rootView.findViewById(id);
      if (unDirectMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_num_direct_item_income;
      TextView directNumText = (TextView) rootView.findViewById(id);
      if (directNumText == null) {
        break missingId;
      }

      id = R.id.tv_num_un_direct_item_income;
      TextView unDirectNumText = (TextView) rootView.findViewById(id);
      if (unDirectNumText == null) {
        break missingId;
      }

      return new IncomeItemBinding((LinearLayout) rootView, itemLayout, dateText, directMoneyText,
          unDirectMoneyText, directNumText, unDirectNumText);
    }
    // id holds the last ID tried, which is the first one not found. Lookups run in field order, so
    // if both money views are absent only tv_money_direct_item_income is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
