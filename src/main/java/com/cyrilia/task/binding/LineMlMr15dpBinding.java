/*
 * Wraps the include_line_ml_mr_15dp layout, whose root has no child references, in an object that
 * only exposes that root as a plain View. inflate builds the view and bind wraps whatever root it
 * gets, without casting or looking anything up.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

import java.util.Objects;

public final class LineMlMr15dpBinding implements ViewBinding {
  /**
   * Declared as View, so any root type works and no cast can fail.
   */
  @NonNull
  private final View rootView;

  private LineMlMr15dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineMlMr15dpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineMlMr15dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so the returned view is this layout's root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_line_ml_mr_15dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineMlMr15dpBinding bind(@NonNull View rootView) {
    // This is the only check in bind: a null root throws NullPointerException with the message
    // "rootView".
    Objects.requireNonNull(rootView, "rootView");
    return new LineMlMr15dpBinding(rootView);
  }
}
