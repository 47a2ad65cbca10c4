/*
 * Gives typed access to the views of the fragment_card_ticket layout: a SwipeRefreshLayout, a
 * RecyclerView and a ListInitView under a LinearLayout root. Both inflate overloads create the
 * tree and hand its root to bind. bind finds the three ids in order and throws naming the first
 * that matches nothing, so the private constructor only ever receives non-null views.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.ListInitView;

public final class CardTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose LinearLayout return type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ListInitView vInit;

  private CardTicketBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull RecyclerView rvData,
      @NonNull ListInitView vInit) {
    this.rootView = rootView;
    this.layRefresh = layRefresh;
    this.rvData = rvData;
    this.vInit = vInit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false builds layout params from it without adding
    // the view; the add below happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_card_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTicketBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.v_init;
      ListInitView vInit = rootView.findViewById(id);
      if (vInit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new CardTicketBinding((LinearLayout) rootView, layRefresh, rvData, vInit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
