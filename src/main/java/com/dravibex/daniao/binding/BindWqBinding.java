/*
 * Exposes one NoDoubleClickButton and two EditText fields from the activity_bind_w_q layout, under
 * a LinearLayout root. inflate creates the views and hands the root to bind. bind looks up the
 * three children by literal integer ids in turn and builds the binding only when all three are
 * found.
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

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

public final class BindWqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton button;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  private BindWqBinding(@NonNull LinearLayout rootView, @NonNull NoDoubleClickButton button,
      @NonNull EditText firstEditText, @NonNull EditText secondEditText) {
    this.rootView = rootView;
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindWqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindWqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_w_q, parent, false);
    // Attaching happens only after a detached inflate. attachToParent true with a null parent ends
    // in a NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindWqBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The id is a hard-coded integer, so it must equal the value the resource table gives the
      // view. Otherwise findViewById returns null and the throw below reports it.
      id = 2131230909;
      NoDoubleClickButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131231074;
      EditText firstEditText = rootView.findViewById(id);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131231079;
      EditText secondEditText = rootView.findViewById(id);
      if (secondEditText == null) {
        break missingId;
      }

      // If both EditText views are absent, the message names firstEditText's id, since it is
      // checked first.
      return new BindWqBinding((LinearLayout) rootView, button, firstEditText, secondEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
