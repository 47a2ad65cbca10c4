/*
 * Binds the item_my_task_history_no_more layout, which exposes no child views, so the binding
 * carries only its LinearLayout root. inflate hands the inflated root to bind, which checks it and
 * wraps it.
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

public final class TaskHistoryNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TaskHistoryNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskHistoryNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskHistoryNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_task_history_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskHistoryNoMoreBinding bind(@NonNull View rootView) {
    // With no ids to look up, there is no lookup failure to report. This explicit check is
    // therefore the only guard against a null argument, and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaskHistoryNoMoreBinding((LinearLayout) rootView);
  }
}
