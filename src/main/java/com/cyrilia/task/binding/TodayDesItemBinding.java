/*
 * Wraps the item_today_des layout, which exposes no child views, so the binding holds only its
 * LinearLayout root.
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

public final class TodayDesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TodayDesItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayDesItemBinding bind(@NonNull View rootView) {
    // This is the only check. A null root throws a NullPointerException with the message rootView,
    // and since no ids are looked up, there is no missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new TodayDesItemBinding((LinearLayout) rootView);
  }
}
