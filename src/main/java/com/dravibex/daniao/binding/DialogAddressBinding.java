/*
 * Binds the dialog_address layout, a FrameLayout root holding two buttons and one text field, each
 * found by ID and kept in a final field. Either inflate overload builds the layout and passes its
 * root to bind. bind may also be used on an already inflated view, and it checks the two buttons
 * and then the text field, in that order.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

public final class DialogAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnCancelDialogAddress;

  @NonNull
  public final NoDoubleClickButton btnSureDialogAddress;

  @NonNull
  public final EditText etAddressDialogAddress;

  private DialogAddressBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnCancelDialogAddress,
      @NonNull NoDoubleClickButton btnSureDialogAddress, @NonNull EditText etAddressDialogAddress) {
    this.rootView = rootView;
    this.btnCancelDialogAddress = btnCancelDialogAddress;
    this.btnSureDialogAddress = btnSureDialogAddress;
    this.etAddressDialogAddress = etAddressDialogAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is decided by attachToParent, which must
    // not be true with a null parent, since addView would then throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id changes before each lookup, so when, say, et_address_dialog_address is missing, the break
    // leaves id on that entry and the message names it.
    missingId: {
      id = R.id.btn_cancel_dialog_address;
      NoDoubleClickButton btnCancelDialogAddress = rootView.findViewById(id);
      if (btnCancelDialogAddress == null) {
        break missingId;
      }

      id = R.id.btn_sure_dialog_address;
      NoDoubleClickButton btnSureDialogAddress = rootView.findViewById(id);
      if (btnSureDialogAddress == null) {
        break missingId;
      }

      id = R.id.et_address_dialog_address;
      EditText etAddressDialogAddress = rootView.findViewById(id);
      if (etAddressDialogAddress == null) {
        break missingId;
      }

      return new DialogAddressBinding((FrameLayout) rootView, btnCancelDialogAddress,
          btnSureDialogAddress, etAddressDialogAddress);
    }
    // The readable resource name, package:id/entry, is built only on this failure path, after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
