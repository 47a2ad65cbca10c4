/*
 * Binds the phone-binding dialog layout, which has two EditText inputs, two clickable buttons, an
 * image and a background view under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind resolves the six children by id and builds the instance, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickButton;

public final class DialogBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final NoDoubleClickButton btnCodeBindingPhone;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final NoDoubleClickButton submitButton;

  /**
   * Declared as plain View, so the lookup accepts any view class at dialog_binding_phone_wbg.
   */
  @NonNull
  public final View wbgView;

  /**
   * The parameter order differs from the field order; accountInput and passwordInput are both
   * EditText, so swapping them would compile and silently exchange the two inputs.
   */
  private DialogBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickButton btnCodeBindingPhone, @NonNull EditText accountInput,
      @NonNull ImageView headImage, @NonNull EditText passwordInput,
      @NonNull NoDoubleClickButton submitButton, @NonNull View wbgView) {
    this.rootView = rootView;
    this.btnCodeBindingPhone = btnCodeBindingPhone;
    this.accountInput = accountInput;
    this.headImage = headImage;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
    this.wbgView = wbgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, because attach is forced to false. Attaching
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      // The order of the lookups decides what a failure reports. If both the submit button and the
      // account input are missing, the account input is named because it is checked first.
      id = R.id.btn_code_binding_phone;
      NoDoubleClickButton btnCodeBindingPhone = rootView.findViewById(id);
      if (btnCodeBindingPhone == null) {
        break missingId;
      }

      id = R.id.dialog_binding_phone_account;
      EditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.dialog_binding_phone_head;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.dialog_binding_phone_password;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.dialog_binding_phone_submit;
      NoDoubleClickButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.dialog_binding_phone_wbg;
      View wbgView = rootView.findViewById(id);
      if (wbgView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups succeed.
      return new DialogBindPhoneBinding((ConstraintLayout) rootView, btnCodeBindingPhone,
          accountInput, headImage, passwordInput, submitButton, wbgView);
    }
    // id holds the id of the lookup that broke out of the block, so the exception names exactly
    // one view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
