/*
 * Binds the task_bottom_layout, exposing its LinearLayout root, a MyProgressView, two TextViews
 * and a nested IncludeLineBinding for the included line layout. inflate creates the tree
 * unattached, optionally adds it to parent, and calls bind. bind resolves the children in order
 * and throws naming the first absent ID. The included view is turned into its own binding before
 * the remaining lookups run.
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

public final class TaskBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding rather than a view: bind wraps the ic_line view with IncludeLineBinding.bind, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final IncludeLineBinding lineBinding;

  @NonNull
  public final MyProgressView progressView;

  @NonNull
  public final TextView taskTimeText;

  @NonNull
  public final TextView taskUploadText;

  private TaskBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLineBinding lineBinding, @NonNull MyProgressView progressView,
      @NonNull TextView taskTimeText, @NonNull TextView taskUploadText) {
    this.rootView = rootView;
    this.lineBinding = lineBinding;
    this.progressView = progressView;
    this.taskTimeText = taskTimeText;
    this.taskUploadText = taskUploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while parent supplies layout parameters; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.task_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_line;
      View icLine = rootView.findViewById(id);
      if (icLine == null) {
        break missingId;
      }
      // Runs before progressView is checked, so any exception thrown by the nested bind for the
      // included layout surfaces before a missing progressView could be reported.
      IncludeLineBinding lineBinding = IncludeLineBinding.bind(icLine);

      id = R.id.progressView;
      MyProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView taskTimeText = rootView.findViewById(id);
      if (taskTimeText == null) {
        break missingId;
      }

      id = R.id.tv_task_upload;
      TextView taskUploadText = rootView.findViewById(id);
      if (taskUploadText == null) {
        break missingId;
      }

      return new TaskBottomLayoutBinding((LinearLayout) rootView, lineBinding, progressView,
          taskTimeText, taskUploadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
