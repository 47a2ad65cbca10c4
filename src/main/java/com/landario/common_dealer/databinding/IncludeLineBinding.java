/*
 * View binding for the include_line layout, whose root view is itself the only bound view, so no
 * id lookup is needed.
 */
package com.landario.common_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.R;

public final class IncludeLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View icLine;

  private IncludeLineBinding(@NonNull View rootView, @NonNull View icLine) {
    this.rootView = rootView;
    this.icLine = icLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added manually when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLineBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, this explicit check is the only null guard on the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the line
    View icLine = rootView;


    // rootView and icLine are the same object.
    return new IncludeLineBinding(rootView, icLine);
  }
}
