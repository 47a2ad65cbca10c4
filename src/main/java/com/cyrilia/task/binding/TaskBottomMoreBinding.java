/*
 * Binds task_bottom_more_layout, a LinearLayout-rooted tree with an included line, a progress
 * view, time and upload texts, and a bottom view. bind finds each of these by ID in a fixed order
 * and throws, naming the ID, on the first one missing. For the include, this class checks only
 * that its root view exists, then wraps that view with IncludeLineBinding.bind and stores the
 * result in place of the raw view.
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

public final class TaskBottomMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the ic_line include. Callers reach the included layout's views through this
   * object rather than through the include's root view.
   */
  @NonNull
  public final IncludeLineBinding lineBinding;

  @NonNull
  public final MyProgressView progressView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final View bottomView;

  private TaskBottomMoreBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLineBinding lineBinding, @NonNull MyProgressView progressView,
      @NonNull TextView timeText, @NonNull TextView uploadText, @NonNull View bottomView) {
    this.rootView = rootView;
    this.lineBinding = lineBinding;
    this.progressView = progressView;
    this.timeText = timeText;
    this.uploadText = uploadText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. If attachToParent is true with no
    // parent, addView fails.
    View root = inflater.inflate(R.layout.task_bottom_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskBottomMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the include's root view is checked here. What lies inside it is left to
      // IncludeLineBinding.bind.
      id = R.id.ic_line;
      View ic_line = rootView.findViewById(id);
      if (ic_line == null) {
        break missingId;
      }
      // Called right after the null check, so it always receives a non-null view.
      IncludeLineBinding lineBinding = IncludeLineBinding.bind(ic_line);

      id = R.id.progressView;
      MyProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Field names differ from the IDs: tv_task_time becomes timeText and tv_task_upload becomes
      // uploadText.
      id = R.id.tv_task_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_task_upload;
      TextView uploadText = rootView.findViewById(id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type, even though every lookup succeeded.
      return new TaskBottomMoreBinding((LinearLayout) rootView, lineBinding, progressView,
          timeText, uploadText, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
