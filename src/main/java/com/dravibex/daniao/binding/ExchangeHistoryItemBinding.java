/*
 * Builds a holder for the exchange history item layout, a FrameLayout with four text views.
 * inflate creates the view tree and bind finds each text view by id in a fixed order. The first id
 * that returns null causes a NullPointerException carrying that id's resource name.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

public final class ExchangeHistoryItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout must have one at the top.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private ExchangeHistoryItemBinding(@NonNull FrameLayout root, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.root = root;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens below
    // through addView, and only if the flag is set.
    View root = inflater.inflate(R.layout.item_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the most recent lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.tv_comment_item_exchange_history;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date_item_exchange_history;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time_item_exchange_history;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_item_exchange_history;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Only reachable once all four text views are non-null.
      return new ExchangeHistoryItemBinding((FrameLayout) rootView, tvComment, tvDate, tvTime,
          tvTip);
    }
    // For example, with tv_time_item_exchange_history absent, the comment and date lookups pass
    // and the message names the time id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
