/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, only that root
 * through getRoot. Both inflate overloads create the tree and pass it to bind, which checks the
 * view and casts it.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

/**
 * {@link ViewBinding} class for layout file dialog_shanhu_download.xml.
 */
public final class ShanhuDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ShanhuDownloadDialogBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShanhuDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanhuDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_shanhu_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanhuDownloadDialogBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only failures are this null test and the cast
    // below, which throws ClassCastException for any root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShanhuDownloadDialogBinding((ConstraintLayout) rootView);
  }
}
