/*
 * Gives typed access to the activity_exchange_history screen: a LinearLayout root holding an
 * image, a header container, a FrameLayout, a RecyclerView, a SmartRefreshLayout and a divider
 * view. inflate builds the tree and hands it to bind, which resolves the six children in order and
 * throws a NullPointerException naming the first absent id. All fields are final and non-null once
 * bind returns.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;

/**
 * Binding Class for the layout/activity_exchange_history.xml
 */
public final class ExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpt;

  @NonNull
  public final LinearLayout tv2;

  @NonNull
  public final FrameLayout llExchangeHistory;

  @NonNull
  public final RecyclerView rvExchangeHistory;

  @NonNull
  public final SmartRefreshLayout srlExchange;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ExchangeHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpt,
      @NonNull LinearLayout tv2, @NonNull FrameLayout llExchangeHistory,
      @NonNull RecyclerView rvExchangeHistory, @NonNull SmartRefreshLayout srlExchange,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivOpt = ivOpt;
    this.tv2 = tv2;
    this.llExchangeHistory = llExchangeHistory;
    this.rvExchangeHistory = rvExchangeHistory;
    this.srlExchange = srlExchange;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the root is added manually
    // below so this method can return a binding around the inflated view.
    View root = inflater.inflate(R.layout.activity_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each found view is kept in a local, and the constructor only runs once all six lookups
    // succeed.
    missingId: {
      id = R.id.iv_opt;
      ImageView ivOpt = rootView.findViewById(id);
      if (ivOpt == null) {
        break missingId;
      }

      // findViewById assigns the result as a LinearLayout, so the element with id tv2 must be one
      // or a ClassCastException follows.
      id = R.id.tv2;
      LinearLayout tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.ll_exchange_history;
      FrameLayout llExchangeHistory = rootView.findViewById(id);
      if (llExchangeHistory == null) {
        break missingId;
      }

      id = R.id.rv_exchange_history;
      RecyclerView rvExchangeHistory = rootView.findViewById(id);
      if (rvExchangeHistory == null) {
        break missingId;
      }

      id = R.id.srl_exchange;
      // The refresh layout comes from the SmartRefreshLayout library and is looked up like any
      // other child.
      SmartRefreshLayout srlExchange = rootView.findViewById(id);
      if (srlExchange == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot promises callers.
      return new ExchangeHistoryBinding((LinearLayout) rootView, ivOpt, tv2, llExchangeHistory,
          rvExchangeHistory, srlExchange, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
