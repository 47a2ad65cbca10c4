/*
 * Binds the inclubde_view_8dp layout, whose single root view is returned as is with no cast and no
 * children to find. bind only rejects a null root, so any view type can be wrapped.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ViewSpacing8dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSpacing8dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpacing8dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpacing8dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, attachment is left to addView below, which requires a parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.inclubde_view_8dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpacing8dpBinding bind(@NonNull View rootView) {
    // Explicit null check, because with no id lookups nothing else would fail for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSpacing8dpBinding(rootView);
  }
}
