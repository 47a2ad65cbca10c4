/*
 * Wraps the dialog_delete_call_log layout, exposing its cancel and confirm buttons under a
 * FrameLayout root. inflate builds the view tree and passes its root to bind. bind fetches both
 * buttons by id and throws NullPointerException naming the first one missing. The constructor is
 * private, so every instance comes from bind with both views present.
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

public final class DialogDeleteCallLogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnCancel;

  @NonNull
  public final NoDoubleClickButton btnSure;

  private DialogDeleteCallLogBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnCancel, @NonNull NoDoubleClickButton btnSure) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params. Attaching is done separately, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_delete_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCallLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // btn_cancel is checked before btn_sure, so a layout lacking both reports btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      NoDoubleClickButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      NoDoubleClickButton btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
      return new DialogDeleteCallLogBinding((FrameLayout) rootView, btnCancel, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
