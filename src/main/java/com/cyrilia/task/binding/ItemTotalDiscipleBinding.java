/*
 * Binds the item_total_disciple layout, whose root is a LinearLayout, keeping five descendant
 * views found by id. inflate builds the tree and forwards the root to bind. bind looks up
 * tv_money, tv_nickname, tv_sure, tv_time and tv_user_id in that order, throws an exception naming
 * the first absent one, and otherwise constructs the binding. The root has no field besides
 * rootView and is reached only through getRoot().
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.NoDoubleClickTextView;

public final class ItemTotalDiscipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final NoDoubleClickTextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private ItemTotalDiscipleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoney,
      @NonNull TextView tvNickname, @NonNull NoDoubleClickTextView tvSure,
      @NonNull TextView tvTime, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalDiscipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false makes inflate return the layout root. A true attachToRoot then adds that root
    // to the parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_total_disciple, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalDiscipleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      NoDoubleClickTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check: a root of another type throws
      // ClassCastException only once all five views are found.
      return new ItemTotalDiscipleBinding((LinearLayout) rootView, tvMoney, tvNickname, tvSure,
          tvTime, tvUserId);
    }
    // Example: when tv_time is absent, id holds R.id.tv_time, and the message names it in
    // package:id/tv_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
