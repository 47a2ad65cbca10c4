/*
 * Binds the person row layout, rooted at a ConstraintLayout, to typed references for two
 * NoDoubleClickFrameLayout containers and two text views. Each inflate overload inflates the
 * layout and passes the root to bind, and bind may also be called on a root inflated elsewhere.
 * bind finds all four children in order and constructs the instance only when all are present;
 * otherwise it throws, naming the first absent ID.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;

public final class FpPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCallPerson and btnSmsPerson share the same type, so a layout that swapped their IDs would
   * still bind without error; only the ID decides which is which.
   */
  @NonNull
  public final NoDoubleClickFrameLayout btnCallPerson;

  @NonNull
  public final NoDoubleClickFrameLayout btnSmsPerson;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  private FpPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDoubleClickFrameLayout btnCallPerson,
      @NonNull NoDoubleClickFrameLayout btnSmsPerson, @NonNull TextView tvAddress,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCallPerson = btnCallPerson;
    this.btnSmsPerson = btnSmsPerson;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FpPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; that root is what bind
    // searches and casts.
    View root = inflater.inflate(R.layout.item_fp_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpPersonItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_call_person;
      NoDoubleClickFrameLayout btnCallPerson = rootView.findViewById(id);
      if (btnCallPerson == null) {
        break missingId;
      }

      id = R.id.btn_sms_person;
      NoDoubleClickFrameLayout btnSmsPerson = rootView.findViewById(id);
      if (btnSmsPerson == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a root of
      // another type fails here with ClassCastException.
      return new FpPersonItemBinding((ConstraintLayout) rootView, btnCallPerson, btnSmsPerson,
          tvAddress, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
