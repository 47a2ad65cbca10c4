/*
 * Binds the lottery success dialog layout, a FrameLayout root with an inner frame, a close image
 * and a tip text. The inflate methods create and optionally attach the layout before calling bind.
 * bind checks the three children in order and throws a NullPointerException naming the first id
 * not found, so a returned object always has all three.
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

import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

public final class LotteryDialogSuccessBinding implements ViewBinding {
  /**
   * Separate from flDialog, which is a child found by id. bind casts this root to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout flDialog;

  @NonNull
  public final NoDoubleClickImageView ivClose;

  @NonNull
  public final TextView tvTip;

  private LotteryDialogSuccessBinding(@NonNull FrameLayout root, @NonNull FrameLayout flDialog,
      @NonNull NoDoubleClickImageView ivClose, @NonNull TextView tvTip) {
    this.root = root;
    this.flDialog = flDialog;
    this.ivClose = ivClose;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LotteryDialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryDialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching waits for the flag check below, so
    // the view is added once at most.
    View root = inflater.inflate(R.layout.dialog_lottery_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryDialogSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id naming the view that was not found. Only a full pass
    // reaches the return.
    missingId: {
      id = R.id.fl_dialog_lottery_success;
      FrameLayout flDialog = rootView.findViewById(id);
      if (flDialog == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog_lottery_success;
      NoDoubleClickImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tip_dialog_lottery_success;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new LotteryDialogSuccessBinding((FrameLayout) rootView, flDialog, ivClose, tvTip);
    }
    // For example, if the close image id is missing, the frame lookup passes and the message names
    // iv_close_dialog_lottery_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
