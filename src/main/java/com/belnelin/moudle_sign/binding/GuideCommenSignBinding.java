/*
 * Wraps the guide_commen_sign layout so callers get its views as typed fields instead of repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind, which is also the
 * entry point for a tree inflated elsewhere. A missing required child ends in a
 * NullPointerException that names its id.
 */
package com.belnelin.moudle_sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnelin.moudle_sign.R;

public final class GuideCommenSignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llLayout;

  private GuideCommenSignBinding(@NonNull FrameLayout root, @NonNull FrameLayout content,
      @NonNull LinearLayout llLayout) {
    this.root = root;
    this.content = content;
    this.llLayout = llLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideCommenSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCommenSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout attributes into LayoutParams, while
    // false stops it from attaching. The addView below does the attaching instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_commen_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCommenSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself serves as content, so a root that is not a FrameLayout throws
      // ClassCastException here before any id is looked up.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      return new GuideCommenSignBinding((FrameLayout) rootView, content, llLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
