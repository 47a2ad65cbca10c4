/*
 * Binds the item_total_disciple_head layout, whose LinearLayout root is the only view it exposes.
 * With no child ids to check, bind only rejects a null root and casts it.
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

public final class TotalDiscipleHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TotalDiscipleHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDiscipleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalDiscipleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters; attaching depends on attachToParent and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_total_disciple_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalDiscipleHeadBinding bind(@NonNull View rootView) {
    // A null root cannot reach the cast; it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a LinearLayout throws ClassCastException.
    return new TotalDiscipleHeadBinding((LinearLayout) rootView);
  }
}
