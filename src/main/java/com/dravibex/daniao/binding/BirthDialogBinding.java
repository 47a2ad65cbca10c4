/*
 * Binds the dialog_birth layout: a FrameLayout root with one FrameLayout child, exposed as
 * birthLayout. inflate creates the tree, and bind resolves the single child. If that child is
 * absent, bind throws NullPointerException with its resource name.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravibex.daniao.R;

public final class BirthDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout birthLayout;

  private BirthDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout birthLayout) {
    this.rootView = rootView;
    this.birthLayout = birthLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // With only one lookup, every failure exit reports this id.
      id = R.id.fl_dialog_birth;
      FrameLayout birthLayout = rootView.findViewById(id);
      if (birthLayout == null) {
        break missingId;
      }

      // Only the root is cast. The child's FrameLayout type comes from findViewById's generic
      // return, so a child of another type throws ClassCastException at the lookup.
      return new BirthDialogBinding((FrameLayout) rootView, birthLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
