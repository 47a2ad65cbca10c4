/*
 * Gives typed access to the submit button and the three text fields of the activity_bind_ali
 * layout, each found once by ID so callers need not search the view tree again. Both inflate
 * overloads build the layout and hand its root to bind. bind can also be called directly on a view
 * that already carries this layout, and it looks the children up in a fixed order, stopping at the
 * first one it cannot find.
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

public final class ActivityBindAliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickButton submitButton;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText aliEdit;

  private ActivityBindAliBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickButton submitButton, @NonNull EditText accountEdit,
      @NonNull EditText nameEdit, @NonNull EditText aliEdit) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.accountEdit = accountEdit;
    this.nameEdit = nameEdit;
    this.aliEdit = aliEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the check below; that check needs a non-null parent whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAliBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the view that was not found and
    // the later lookups are skipped.
    missingId: {
      id = R.id.submit_button;
      NoDoubleClickButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.account_edit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.ali_edit;
      EditText aliEdit = rootView.findViewById(id);
      if (aliEdit == null) {
        break missingId;
      }

      return new ActivityBindAliBinding((LinearLayout) rootView, submitButton, accountEdit,
          nameEdit, aliEdit);
    }
    // getResourceName turns that numeric ID into a readable name of the form package:id/entry,
    // such as one ending in id/account_edit when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
