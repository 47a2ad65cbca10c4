/*
 * Binds the dialog_sign_success layout's cancel image and time text to fields, under a FrameLayout
 * root. inflate creates the tree and passes it to bind, which returns an instance only when both
 * ids are found and throws otherwise.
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

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with this id must be a NoDoubleClickImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NoDoubleClickImageView ivCancelSignSuccess;

  @NonNull
  public final TextView tvTimeSignSuccess;

  private DialogSignSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickImageView ivCancelSignSuccess, @NonNull TextView tvTimeSignSuccess) {
    this.rootView = rootView;
    this.ivCancelSignSuccess = ivCancelSignSuccess;
    this.tvTimeSignSuccess = tvTimeSignSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens only through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The cancel image is checked first, so if both views are absent its id is the one reported.
    missingId: {
      id = R.id.iv_cancel_dialog_sign_success;
      NoDoubleClickImageView ivCancelSignSuccess = rootView.findViewById(id);
      if (ivCancelSignSuccess == null) {
        break missingId;
      }

      id = R.id.tv_time_dialog_sign_success;
      TextView tvTimeSignSuccess = rootView.findViewById(id);
      if (tvTimeSignSuccess == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogSignSuccessBinding((FrameLayout) rootView, ivCancelSignSuccess,
          tvTimeSignSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
