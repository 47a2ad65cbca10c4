/*
 * Gives typed access to the dialog_version layout: a FrameLayout root, cancel and sure
 * NoDoubleClickButton views, and a tip TextView. inflate creates the views and hands the root to
 * bind. bind builds the binding only after all three children are found; otherwise it throws
 * NullPointerException naming the first missing one.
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
import com.dravibex.daniao.R;

public final class VersionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton cancelButton;

  @NonNull
  public final NoDoubleClickButton sureButton;

  @NonNull
  public final TextView tipText;

  private VersionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton cancelButton, @NonNull NoDoubleClickButton sureButton,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run cancel, sure, then tip. If only the tip text is absent, both buttons pass and id
    // holds the tip's id when the block is left.
    missingId: {
      id = R.id.btn_cancel_dialog_version;
      NoDoubleClickButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_sure_dialog_version;
      NoDoubleClickButton sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tv_tip_dialog_version;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new VersionDialogBinding((FrameLayout) rootView, cancelButton, sureButton, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, carrying the readable resource name of
    // the view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
