/*
 * Wraps the dialog_select_edit layout, exposing a delete text and an edit text under a FrameLayout
 * root. inflate builds the tree and passes its root to bind, which finds both texts by id. A
 * missing text makes bind throw NullPointerException naming the first one not found. The
 * constructor is private, so any instance comes from bind with both fields set.
 */
package com.example.freephone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.freephone.R;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class DialogSelectEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoDoubleClickTextView tvDeleteSelectEdit;

  @NonNull
  public final NoDoubleClickTextView tvEditSelectEdit;

  private DialogSelectEditBinding(@NonNull FrameLayout rootView,
      @NonNull NoDoubleClickTextView tvDeleteSelectEdit,
      @NonNull NoDoubleClickTextView tvEditSelectEdit) {
    this.rootView = rootView;
    this.tvDeleteSelectEdit = tvDeleteSelectEdit;
    this.tvEditSelectEdit = tvEditSelectEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching waits for addView below, so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_select_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tv_delete_select_edit is checked before tv_edit_select_edit, so if both are missing the
    // delete id is reported.
    missingId: {
      id = R.id.tv_delete_select_edit;
      NoDoubleClickTextView tvDeleteSelectEdit = rootView.findViewById(id);
      if (tvDeleteSelectEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_select_edit;
      NoDoubleClickTextView tvEditSelectEdit = rootView.findViewById(id);
      if (tvEditSelectEdit == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type throws ClassCastException.
      return new DialogSelectEditBinding((FrameLayout) rootView, tvDeleteSelectEdit,
          tvEditSelectEdit);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
