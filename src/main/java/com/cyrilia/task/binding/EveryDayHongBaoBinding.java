/*
 * Loads the activity_every_day_hong_bao layout, whose root is a LinearLayout, and exposes only
 * that root, since no child views are kept.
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

public final class EveryDayHongBaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private EveryDayHongBaoBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EveryDayHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EveryDayHongBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; it is attached to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_every_day_hong_bao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EveryDayHongBaoBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is for a null root, which fails with the text
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new EveryDayHongBaoBinding((LinearLayout) rootView);
  }
}
