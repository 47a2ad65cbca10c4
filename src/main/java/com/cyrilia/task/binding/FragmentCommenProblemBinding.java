/*
 * Wraps the fragment_commen_problem layout, whose root is a NestedScrollView that exposes no child
 * views. inflate builds the tree and bind only checks the root and casts it, so the binding holds
 * nothing but the root.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class FragmentCommenProblemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentCommenProblemBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommenProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommenProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_commen_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommenProblemBinding bind(@NonNull View rootView) {
    // No findViewById call would dereference a null root here, and casting null succeeds, so this
    // explicit check is what stops a binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
    return new FragmentCommenProblemBinding((NestedScrollView) rootView);
  }
}
