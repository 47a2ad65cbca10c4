/*
 * Wraps the activity_task_today layout in one object: a RelativeLayout root holding a single
 * ViewPager. inflate builds the tree and passes its root to bind. bind finds the pager once, casts
 * the root and returns the binding. If the pager is absent, it throws a NullPointerException
 * naming its id.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.task.R;

public final class TaskTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference, found by the vp_data id under the root.
   */
  @NonNull
  public final ViewPager vpData;

  private TaskTodayBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager vpData) {
    this.rootView = rootView;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. Adding to the parent happens afterwards and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTodayBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight to the throw, with id still on vp_data.
    missingId: {
      id = R.id.vp_data;
      ViewPager vpData = rootView.findViewById(id);
      if (vpData == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the pager was
      // found.
      return new TaskTodayBinding((RelativeLayout) rootView, vpData);
    }
    // Reached only when vp_data is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
