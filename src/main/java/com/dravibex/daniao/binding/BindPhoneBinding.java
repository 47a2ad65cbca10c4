/*
 * Binds the activity_bind_phone layout: a LinearLayout root holding two NoDoubleClickButton views
 * and two EditText fields. inflate produces the view tree, and bind fetches the four children in a
 * fixed order. The binding is built only when all four are present; otherwise a
 * NullPointerException names the first missing id.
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

public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton button;

  @NonNull
  public final NoDoubleClickButton secondButton;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  private BindPhoneBinding(@NonNull LinearLayout rootView, @NonNull NoDoubleClickButton button,
      @NonNull NoDoubleClickButton secondButton, @NonNull EditText firstEditText,
      @NonNull EditText secondEditText) {
    this.rootView = rootView;
    this.button = button;
    this.secondButton = secondButton;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent only lends layout params, and addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // These ids are plain integer literals, not R.id references. They match only if they equal
      // the ids the current resource table assigns; if not, findViewById returns null and control
      // falls to the throw below.
      id = 2131230880;
      NoDoubleClickButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131230908;
      NoDoubleClickButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131231067;
      EditText firstEditText = rootView.findViewById(id);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131231073;
      EditText secondEditText = rootView.findViewById(id);
      if (secondEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BindPhoneBinding((LinearLayout) rootView, button, secondButton, firstEditText,
          secondEditText);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
