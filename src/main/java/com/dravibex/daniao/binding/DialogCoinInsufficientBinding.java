/*
 * Holds the two controls of the dialog_coin_insufficient layout: a click-guarded go button and a
 * click-guarded image button for cancelling, both under a FrameLayout root. The inflate overloads
 * create the layout and call bind. bind finds both controls by their R ids and either returns a
 * holder with both set or throws a NullPointerException naming the first one missing.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.landario.common_dealer.widget.NoDoubleClickImageButton;
import com.dravibex.daniao.R;

public final class DialogCoinInsufficientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnGoDialogCoinInsufficient;

  @NonNull
  public final NoDoubleClickImageButton ibCancelDialogCoinInsufficient;

  /**
   * Reached only from bind, so both control fields are always non-null.
   */
  private DialogCoinInsufficientBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnGoDialogCoinInsufficient,
      @NonNull NoDoubleClickImageButton ibCancelDialogCoinInsufficient) {
    this.rootView = rootView;
    this.btnGoDialogCoinInsufficient = btnGoDialogCoinInsufficient;
    this.ibCancelDialogCoinInsufficient = ibCancelDialogCoinInsufficient;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root without parent layout params and detached, so the caller
    // decides where it goes, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the dialog's own FrameLayout root and not the
    // parent. Adding to the parent happens only through addView when asked.
    View root = inflater.inflate(R.layout.dialog_coin_insufficient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinInsufficientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // If the go button is missing, the cancel button is never looked up and only the go button's
    // name appears in the error.
    missingId: {
      id = R.id.btn_go_dialog_coin_insufficient;
      NoDoubleClickButton btnGoDialogCoinInsufficient = (NoDoubleClickButton) rootView.findViewById(id);
      if (btnGoDialogCoinInsufficient == null) {
        break missingId;
      }

      id = R.id.ib_cancel_dialog_coin_insufficient;
      NoDoubleClickImageButton ibCancelDialogCoinInsufficient = (NoDoubleClickImageButton) rootView.findViewById(id);
      if (ibCancelDialogCoinInsufficient == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException even though both
      // children were found.
      return new DialogCoinInsufficientBinding((FrameLayout) rootView, btnGoDialogCoinInsufficient,
          ibCancelDialogCoinInsufficient);
    }
    // The failing id is turned into its resource name so the message points at the layout entry,
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
