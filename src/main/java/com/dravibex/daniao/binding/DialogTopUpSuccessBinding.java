/*
 * Binds the dialog_top_up_success layout, a FrameLayout root with a button, an image button and a
 * text view. Their fields mirror the suffixed IDs one to one. Both inflate overloads inflate the
 * layout and finish in bind, and bind can also wrap a view inflated elsewhere. Lookups run in the
 * listed order, and the first absent ID ends the search with a NullPointerException naming it.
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

public final class DialogTopUpSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnServiceDialogTopUpSuccess;

  @NonNull
  public final NoDoubleClickImageButton ibCancelDialogTopUpSuccess;

  @NonNull
  public final TextView tvServiceDialogTopUpSuccess;

  private DialogTopUpSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnServiceDialogTopUpSuccess,
      @NonNull NoDoubleClickImageButton ibCancelDialogTopUpSuccess,
      @NonNull TextView tvServiceDialogTopUpSuccess) {
    this.rootView = rootView;
    this.btnServiceDialogTopUpSuccess = btnServiceDialogTopUpSuccess;
    this.ibCancelDialogTopUpSuccess = ibCancelDialogTopUpSuccess;
    this.tvServiceDialogTopUpSuccess = tvServiceDialogTopUpSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_top_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopUpSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id always holds the ID most recently searched, so breaking out of the block tells the error
    // path which view failed.
    missingId: {
      id = R.id.btn_service_dialog_top_up_success;
      NoDoubleClickButton btnServiceDialogTopUpSuccess = rootView.findViewById(id);
      if (btnServiceDialogTopUpSuccess == null) {
        break missingId;
      }

      id = R.id.ib_cancel_dialog_top_up_success;
      NoDoubleClickImageButton ibCancelDialogTopUpSuccess = rootView.findViewById(id);
      if (ibCancelDialogTopUpSuccess == null) {
        break missingId;
      }

      id = R.id.tv_service_dialog_top_up_success;
      TextView tvServiceDialogTopUpSuccess = rootView.findViewById(id);
      if (tvServiceDialogTopUpSuccess == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new DialogTopUpSuccessBinding((FrameLayout) rootView, btnServiceDialogTopUpSuccess,
          ibCancelDialogTopUpSuccess, tvServiceDialogTopUpSuccess);
    }
    // getResourceName yields a name of the form package:id/entry, for example one ending in
    // id/tv_service_dialog_top_up_success when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
