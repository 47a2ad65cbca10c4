/*
 * Wraps the dialog_total_disciple layout in one object: a LinearLayout root and two
 * NoDoubleClickTextView children for the no and yes choices. inflate creates the tree and calls
 * bind. bind looks up tv_no and then tv_yes, casts the root and builds the binding. It throws if
 * either child is missing.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.NoDoubleClickTextView;

public final class TotalDiscipleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NoDoubleClickTextView, so the layout must declare that class under tv_no, not a plain
   * TextView.
   */
  @NonNull
  public final NoDoubleClickTextView tvNo;

  @NonNull
  public final NoDoubleClickTextView tvYes;

  private TotalDiscipleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickTextView tvNo, @NonNull NoDoubleClickTextView tvYes) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDiscipleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalDiscipleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because the inflater is never asked to attach. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_total_disciple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalDiscipleDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // break from either lookup skips the return and reaches the throw, with id holding the
    // identifier just tried.
    missingId: {
      id = R.id.tv_no;
      NoDoubleClickTextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // Looked up only after tv_no was found. If both are missing, the message names tv_no.
      id = R.id.tv_yes;
      NoDoubleClickTextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TotalDiscipleDialogBinding((LinearLayout) rootView, tvNo, tvYes);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
