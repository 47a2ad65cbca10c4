/*
 * Gives typed access to the two NoDoubleClickButton views, cancel and sure, in the dialog_bind_ali
 * layout. Either inflate overload builds the tree and forwards its root to bind. bind resolves
 * both buttons by id in order and throws NullPointerException naming the first one not found.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

public final class BindAliDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton cancelButton;

  @NonNull
  public final NoDoubleClickButton sureButton;

  private BindAliDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton cancelButton, @NonNull NoDoubleClickButton sureButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAliDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAliDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root joins the parent only through the addView below;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_bind_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAliDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Cancel is looked up before sure, so if both are absent the message names the cancel button's
    // id.
    missingId: {
      id = R.id.btn_cancel_dialog_bind_ali;
      NoDoubleClickButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_sure_dialog_bind_ali;
      NoDoubleClickButton sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      // The root of dialog_bind_ali must be a FrameLayout or this cast throws ClassCastException.
      return new BindAliDialogBinding((FrameLayout) rootView, cancelButton, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
