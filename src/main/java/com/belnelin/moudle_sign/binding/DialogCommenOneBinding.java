/*
 * Inflates or wraps the layout R.layout.dialog_commen_one and keeps typed references to its three
 * id-bearing child views and its LinearLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child once and constructs the object only when all three are
 * present. Callers then read the public final fields instead of calling findViewById again, and
 * bind can also wrap a tree inflated elsewhere.
 */
package com.belnelin.moudle_sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.BinTextView;
import com.belnelin.moudle_sign.R;

public final class DialogCommenOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BinTextView tvMoney;

  @NonNull
  public final TextView tvPrizeStatus;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final LinearLayout container;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private DialogCommenOneBinding(@NonNull LinearLayout rootView, @NonNull BinTextView tvMoney,
      @NonNull TextView tvPrizeStatus, @NonNull TextView tvTask, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvPrizeStatus = tvPrizeStatus;
    this.tvTask = tvTask;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommenOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommenOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // happens separately below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_commen_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommenOneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // not found. Lookups run tv_money, tv_prize_status, tv_task, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.tv_money;
      BinTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_prize_status;
      TextView tvPrizeStatus = rootView.findViewById(id);
      if (tvPrizeStatus == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      // This casts the root itself, so a root that is not a LinearLayout throws ClassCastException
      // here rather than the NullPointerException below; container and rootView are the same
      // object.
      LinearLayout container = (LinearLayout) rootView;

      return new DialogCommenOneBinding((LinearLayout) rootView, tvMoney, tvPrizeStatus, tvTask,
          container);
    }
    // For example, if tv_task is absent the message ends with its full resource name, of the form
    // package:id/tv_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
