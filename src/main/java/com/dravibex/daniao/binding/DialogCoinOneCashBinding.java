/*
 * Holds the views of the dialog_coin_one_cash layout: a FrameLayout root, a click-guarded go
 * button, a click-guarded cancel image button and a tip TextView. The inflate overloads inflate
 * the layout detached, optionally add it to the given parent, and pass the root to bind. bind
 * finds the three children in order, stops at the first one missing, and reports that id by name.
 * Otherwise it returns a holder in which every field is set.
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

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickImageButton;
import com.dravibex.daniao.R;

public final class DialogCoinOneCashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnGoDialogCoinOneCash;

  @NonNull
  public final NoDoubleClickImageButton ibCancelDialogCoinOneCash;

  /**
   * The tip text view that sits with the two buttons. bind checks it last.
   */
  @NonNull
  public final TextView tvTipDialogCoinOneCash;

  private DialogCoinOneCashBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnGoDialogCoinOneCash,
      @NonNull NoDoubleClickImageButton ibCancelDialogCoinOneCash,
      @NonNull TextView tvTipDialogCoinOneCash) {
    this.rootView = rootView;
    this.btnGoDialogCoinOneCash = btnGoDialogCoinOneCash;
    this.ibCancelDialogCoinOneCash = ibCancelDialogCoinOneCash;
    this.tvTipDialogCoinOneCash = tvTipDialogCoinOneCash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinOneCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinOneCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind
    // receives and casts. Asking inflate to attach would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_coin_one_cash, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinOneCashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // id is always set before each lookup, so at the break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.btn_go_dialog_coin_one_cash;
      NoDoubleClickButton btnGoDialogCoinOneCash = (NoDoubleClickButton) rootView.findViewById(id);
      if (btnGoDialogCoinOneCash == null) {
        break missingId;
      }

      id = R.id.ib_cancel_dialog_coin_one_cash;
      NoDoubleClickImageButton ibCancelDialogCoinOneCash = (NoDoubleClickImageButton) rootView.findViewById(id);
      if (ibCancelDialogCoinOneCash == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, the block returns and the error path is
      // skipped.
      id = R.id.tv_tip_dialog_coin_one_cash;
      TextView tvTipDialogCoinOneCash = (TextView) rootView.findViewById(id);
      if (tvTipDialogCoinOneCash == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout root type, and a root of another type throws
      // ClassCastException.
      return new DialogCoinOneCashBinding((FrameLayout) rootView, btnGoDialogCoinOneCash,
          ibCancelDialogCoinOneCash, tvTipDialogCoinOneCash);
    }
    // If the failing id has no resource name, getResourceName throws Resources.NotFoundException,
    // and that replaces the missing-view exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
