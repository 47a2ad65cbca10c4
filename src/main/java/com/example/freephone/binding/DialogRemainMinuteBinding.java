/*
 * Wraps the dialog_remain_minute layout under a FrameLayout root, exposing a call button, a top-up
 * button and a tip text. inflate builds the views and gives the root to bind, which finds the
 * three views in order. The binding is built only when none is null; otherwise bind throws
 * NullPointerException carrying the resource name of the first absent id. Callers use the public
 * fields and getRoot.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickButton;

public final class DialogRemainMinuteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton btnCallRemainMinuteDialog;

  @NonNull
  public final NoDoubleClickButton btnTopUpRemainMinuteDialog;

  @NonNull
  public final TextView tvTipRemainMinuteDialog;

  /**
   * Takes the references as bind found them; bind has already ruled out null for each.
   */
  private DialogRemainMinuteBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton btnCallRemainMinuteDialog,
      @NonNull NoDoubleClickButton btnTopUpRemainMinuteDialog,
      @NonNull TextView tvTipRemainMinuteDialog) {
    this.rootView = rootView;
    this.btnCallRemainMinuteDialog = btnCallRemainMinuteDialog;
    this.btnTopUpRemainMinuteDialog = btnTopUpRemainMinuteDialog;
    this.tvTipRemainMinuteDialog = tvTipRemainMinuteDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemainMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemainMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, and addView below does the attaching.
    // Both paths hand bind the same view.
    View root = inflater.inflate(R.layout.dialog_remain_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemainMinuteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is call, top-up, tip. A layout missing only the tip text passes two lookups and
    // reports tv_tip_remain_minute_dialog.
    missingId: {
      id = R.id.btn_call_remain_minute_dialog;
      NoDoubleClickButton btnCallRemainMinuteDialog = rootView.findViewById(id);
      if (btnCallRemainMinuteDialog == null) {
        break missingId;
      }

      id = R.id.btn_top_up_remain_minute_dialog;
      NoDoubleClickButton btnTopUpRemainMinuteDialog = rootView.findViewById(id);
      if (btnTopUpRemainMinuteDialog == null) {
        break missingId;
      }

      id = R.id.tv_tip_remain_minute_dialog;
      TextView tvTipRemainMinuteDialog = rootView.findViewById(id);
      if (tvTipRemainMinuteDialog == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast throw ClassCastException.
      return new DialogRemainMinuteBinding((FrameLayout) rootView, btnCallRemainMinuteDialog,
          btnTopUpRemainMinuteDialog, tvTipRemainMinuteDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
