/*
 * Binds the task_bottom_one_more_step layout: a LinearLayout root with an included line layout, a
 * MyProgressView and two TextViews for time and upload. The include is resolved by finding its
 * root under ic_line and handing it to IncludeLineBinding.bind, so that class binds its inner
 * views. The other three children are looked up directly, and a missing one stops binding with its
 * resource name.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MyProgressView;
import com.landario.common_dealer.databinding.IncludeLineBinding;

public final class TaskBottomOneMoreStepBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; its inner views are reached through this object rather
   * than through rootView.
   */
  @NonNull public final IncludeLineBinding lineBinding;

  @NonNull public final  MyProgressView progressView;

  @NonNull public final TextView taskTime;

  @NonNull public final TextView taskUpload;

  private TaskBottomOneMoreStepBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLineBinding lineBinding, @NonNull MyProgressView progressView,
      @NonNull TextView taskTime, @NonNull TextView taskUpload) {
    this.rootView = rootView;
    this.lineBinding = lineBinding;
    this.progressView = progressView;
    this.taskTime = taskTime;
    this.taskUpload = taskUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBottomOneMoreStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskBottomOneMoreStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done separately below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.task_bottom_one_more_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskBottomOneMoreStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order ic_line, progressView, tv_task_time, tv_task_upload, and the first
    // absent id is the one reported below.
    missingId: {
      id = R.id.ic_line;
      View icLine = rootView.findViewById(id);
      if (icLine == null) {
        break missingId;
      }
      // Only the include root is checked above. Lookups of its inner views happen inside
      // IncludeLineBinding.bind, before progressView is searched.
      IncludeLineBinding lineBinding = IncludeLineBinding.bind(icLine);

      id = R.id.progressView;
      MyProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView taskTime = rootView.findViewById(id);
      if (taskTime == null) {
        break missingId;
      }

      id = R.id.tv_task_upload;
      TextView taskUpload = rootView.findViewById(id);
      if (taskUpload == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new TaskBottomOneMoreStepBinding((LinearLayout) rootView, lineBinding, progressView,
          taskTime, taskUpload);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
