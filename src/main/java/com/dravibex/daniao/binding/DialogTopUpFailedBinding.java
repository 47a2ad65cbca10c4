/*
 * Exposes the three children of the dialog_top_up_failed layout, a button, an image button and a
 * text view, as final fields beside its FrameLayout root. The inflate overloads create the layout
 * and route its root through bind. bind resolves the children in declaration order and throws
 * naming the first ID it does not find.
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

public final class DialogTopUpFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnServiceDialog;

  @NonNull
  public final NoDoubleClickImageButton ibCancelDialog;

  @NonNull
  public final TextView tvServiceDialog;

  private DialogTopUpFailedBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnServiceDialog,
      @NonNull NoDoubleClickImageButton ibCancelDialog, @NonNull TextView tvServiceDialog) {
    this.rootView = rootView;
    this.btnServiceDialog = btnServiceDialog;
    this.ibCancelDialog = ibCancelDialog;
    this.tvServiceDialog = tvServiceDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopUpFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopUpFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params without
    // attaching it; true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_top_up_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopUpFailedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each failed lookup breaks out with id still set, so a missing ib_cancel_dialog_top_up_failed
    // stops before the text view is searched and is the ID reported.
    missingId: {
      id = R.id.btn_service_dialog_top_up_failed;
      NoDoubleClickButton btnServiceDialog = rootView.findViewById(id);
      if (btnServiceDialog == null) {
        break missingId;
      }

      id = R.id.ib_cancel_dialog_top_up_failed;
      NoDoubleClickImageButton ibCancelDialog = rootView.findViewById(id);
      if (ibCancelDialog == null) {
        break missingId;
      }

      id = R.id.tv_service_dialog_top_up_failed;
      TextView tvServiceDialog = rootView.findViewById(id);
      if (tvServiceDialog == null) {
        break missingId;
      }

      return new DialogTopUpFailedBinding((FrameLayout) rootView, btnServiceDialog, ibCancelDialog,
          tvServiceDialog);
    }
    // Only reached after a break; the exception carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
