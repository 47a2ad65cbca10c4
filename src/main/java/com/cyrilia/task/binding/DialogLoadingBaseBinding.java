/*
 * Wraps the dialog_loading_base layout, whose root must be a LinearLayout, as a view binding with
 * no child view fields. Both inflate overloads end in bind, which only checks for null and casts.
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

public final class DialogLoadingBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private DialogLoadingBaseBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoadingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a true flag needs a non-null parent because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.dialog_loading_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogLoadingBaseBinding.bind(root);
  }

  @NonNull
  public static DialogLoadingBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new DialogLoadingBaseBinding((LinearLayout) rootView);
  }
}
