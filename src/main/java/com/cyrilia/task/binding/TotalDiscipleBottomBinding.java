/*
 * Wraps item_total_disciple_bottom, a layout with no bound children: inflate builds it, bind
 * checks the root for null and casts it to LinearLayout, and getRoot returns it.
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

public final class TotalDiscipleBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TotalDiscipleBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDiscipleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalDiscipleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_total_disciple_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalDiscipleBottomBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check; without it a null root would pass the
    // cast, since casting null succeeds, and would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TotalDiscipleBottomBinding((LinearLayout) rootView);
  }
}
