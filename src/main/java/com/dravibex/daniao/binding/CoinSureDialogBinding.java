/*
 * Binds the dialog_coin_sure layout, a FrameLayout holding a confirm button, a cancel image button
 * and three TextViews, to typed fields. Both inflate overloads create the tree and delegate to
 * bind, which checks the five children in field order and stops at the first missing one with an
 * exception naming its id. Callers attach listeners and text through the public fields after
 * binding.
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

public final class CoinSureDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's NoDoubleClickButton, so the layout element with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final NoDoubleClickButton btnSureDialogCoinSure;

  /**
   * The cancel control is an image button of the same library family, resolved in bind right after
   * the confirm button.
   */
  @NonNull
  public final NoDoubleClickImageButton ibCancelDialogCoinSure;

  @NonNull
  public final TextView tvCoinDialogCoinSure;

  @NonNull
  public final TextView tvResultDialogCoinSure;

  @NonNull
  public final TextView tvResultTipDialogCoinSure;

  private CoinSureDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnSureDialogCoinSure,
      @NonNull NoDoubleClickImageButton ibCancelDialogCoinSure,
      @NonNull TextView tvCoinDialogCoinSure, @NonNull TextView tvResultDialogCoinSure,
      @NonNull TextView tvResultTipDialogCoinSure) {
    this.rootView = rootView;
    this.btnSureDialogCoinSure = btnSureDialogCoinSure;
    this.ibCancelDialogCoinSure = ibCancelDialogCoinSure;
    this.tvCoinDialogCoinSure = tvCoinDialogCoinSure;
    this.tvResultDialogCoinSure = tvResultDialogCoinSure;
    this.tvResultTipDialogCoinSure = tvResultTipDialogCoinSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinSureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinSureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if asked for, happens on the next
    // lines so the returned root is the dialog's own FrameLayout.
    View root = inflater.inflate(R.layout.dialog_coin_sure, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinSureDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order; when two views are missing, only the earlier one in this
    // sequence appears in the error message.
    missingId: {
      id = R.id.btn_sure_dialog_coin_sure;
      NoDoubleClickButton btnSureDialogCoinSure = rootView.findViewById(id);
      if (btnSureDialogCoinSure == null) {
        break missingId;
      }

      id = R.id.ib_cancel_dialog_coin_sure;
      NoDoubleClickImageButton ibCancelDialogCoinSure = rootView.findViewById(id);
      if (ibCancelDialogCoinSure == null) {
        break missingId;
      }

      id = R.id.tv_coin_dialog_coin_sure;
      TextView tvCoinDialogCoinSure = rootView.findViewById(id);
      if (tvCoinDialogCoinSure == null) {
        break missingId;
      }

      id = R.id.tv_result_dialog_coin_sure;
      TextView tvResultDialogCoinSure = rootView.findViewById(id);
      if (tvResultDialogCoinSure == null) {
        break missingId;
      }

      id = R.id.tv_result_tip_dialog_coin_sure;
      TextView tvResultTipDialogCoinSure = rootView.findViewById(id);
      if (tvResultTipDialogCoinSure == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the layout's root is another
      // ViewGroup type.
      return new CoinSureDialogBinding((FrameLayout) rootView, btnSureDialogCoinSure,
          ibCancelDialogCoinSure, tvCoinDialogCoinSure, tvResultDialogCoinSure,
          tvResultTipDialogCoinSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
