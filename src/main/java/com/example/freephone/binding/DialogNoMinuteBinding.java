/*
 * Wraps the dialog_no_minute layout, exposing a look button and a top-up button under a
 * FrameLayout root. inflate creates the views and passes the root to bind, which checks both ids
 * in order. A missing view makes bind throw NullPointerException naming the first id that is
 * absent. The private constructor limits creation to bind, so the fields are never null.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickButton;

public final class DialogNoMinuteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnLookNoMinuteDialog;

  @NonNull
  public final NoDoubleClickButton btnTopUpNoMinuteDialog;

  private DialogNoMinuteBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnLookNoMinuteDialog,
      @NonNull NoDoubleClickButton btnTopUpNoMinuteDialog) {
    this.rootView = rootView;
    this.btnLookNoMinuteDialog = btnLookNoMinuteDialog;
    this.btnTopUpNoMinuteDialog = btnTopUpNoMinuteDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflated root, not the parent, reaches bind.
    // Attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_no_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoMinuteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // btn_look_no_minute_dialog is checked first. If it is present but btn_top_up_no_minute_dialog
    // is not, the message names the top-up id.
    missingId: {
      id = R.id.btn_look_no_minute_dialog;
      NoDoubleClickButton btnLookNoMinuteDialog = rootView.findViewById(id);
      if (btnLookNoMinuteDialog == null) {
        break missingId;
      }

      id = R.id.btn_top_up_no_minute_dialog;
      NoDoubleClickButton btnTopUpNoMinuteDialog = rootView.findViewById(id);
      if (btnTopUpNoMinuteDialog == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new DialogNoMinuteBinding((FrameLayout) rootView, btnLookNoMinuteDialog,
          btnTopUpNoMinuteDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
