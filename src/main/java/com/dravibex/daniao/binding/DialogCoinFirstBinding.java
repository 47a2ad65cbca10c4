/*
 * Binds the dialog_coin_first layout, a FrameLayout root with two buttons and two text views.
 * inflate builds the tree and passes its root to bind. bind finds each view by id in a fixed order
 * and either returns a binding holding all four or throws a NullPointerException naming the first
 * id it could not find.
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

/**
 * Field names differ from their ids; for example, confirmButton is btn_go_dialog_coin_first. bind
 * holds the pairing, so check it there before renaming.
 */
public final class DialogCoinFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton confirmButton;

  @NonNull
  public final NoDoubleClickImageButton cancelButton;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView tipText;

  private DialogCoinFirstBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton confirmButton,
      @NonNull NoDoubleClickImageButton cancelButton, @NonNull TextView priceTitle,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.priceTitle = priceTitle;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by hand below, because letting
    // the inflater attach would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_coin_first, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinFirstBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.btn_go_dialog_coin_first;
      // A view with this id that is not a NoDoubleClickButton fails the assignment with a
      // ClassCastException rather than the missing-view error.
      NoDoubleClickButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ib_cancel_dialog_coin_first;
      NoDoubleClickImageButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_price_title_dialog_coin_first;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_dialog_coin_first;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root of the layout is not a FrameLayout.
      return new DialogCoinFirstBinding((FrameLayout) rootView, confirmButton, cancelButton,
          priceTitle, tipText);
    }
    // Example: if both buttons are found but tv_price_title_dialog_coin_first is not, the tip text
    // view is never searched, and the message names <package>:id/tv_price_title_dialog_coin_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
