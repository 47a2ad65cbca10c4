/*
 * Maps the dialog_secret layout onto typed fields: two NoDoubleClickButton views and a content
 * TextView under a FrameLayout root. Callers use one of the inflate overloads or bind an existing
 * root. In both cases bind must find all three IDs, or it throws before any instance exists.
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

public final class SecretDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickButton cancelButton;

  @NonNull
  public final NoDoubleClickButton sureButton;

  @NonNull
  public final TextView contentText;

  private SecretDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickButton cancelButton, @NonNull NoDoubleClickButton sureButton,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecretDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecretDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the attachToParent flag only controls the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.dialog_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecretDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, sure, content, which decides which ID the error names when
    // several are missing.
    missingId: {
      id = R.id.btn_cancel_dialog_secret;
      NoDoubleClickButton cancelButton = (NoDoubleClickButton) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_sure_dialog_secret;
      NoDoubleClickButton sureButton = (NoDoubleClickButton) rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tv_content_dialog_secret;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Every field is final and non-null from this point on, so callers can read them without
      // checks.
      return new SecretDialogBinding((FrameLayout) rootView, cancelButton, sureButton, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the absent view, so a layout lacking
    // tv_content_dialog_secret fails at bind time rather than at the first use of contentText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
