/*
 * Wraps the dialog_bind_invite layout, whose root is a LinearLayout. It exposes one EditText and
 * two NoDoubleClickLinearLayout containers. inflate turns the layout into views, and bind resolves
 * the three children by id. Callers get either a binding with every field filled or an exception
 * naming the absent view.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickLinearLayout;
import com.dravibex.daniao.R;

public final class BindInviteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickLinearLayout buttonLayout;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final NoDoubleClickLinearLayout serviceLayout;

  /**
   * The parameter order here (text field, button layout, service layout) differs from the order
   * the fields are declared in. Call sites must follow this signature, not the field order.
   */
  private BindInviteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeEditText, @NonNull NoDoubleClickLinearLayout buttonLayout,
      @NonNull NoDoubleClickLinearLayout serviceLayout) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.codeEditText = codeEditText;
    this.serviceLayout = serviceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindInviteDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run text field, button layout, then service layout. A break from any check carries
    // that lookup's id down to the error message.
    missingId: {
      id = R.id.et_code_dialog_bind_invite;
      EditText codeEditText = rootView.findViewById(id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.ll_btn_dialog_bind_invite;
      NoDoubleClickLinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_service_dialog_bind_invite;
      NoDoubleClickLinearLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, the same type getRoot returns.
      return new BindInviteDialogBinding((LinearLayout) rootView, codeEditText, buttonLayout,
          serviceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
