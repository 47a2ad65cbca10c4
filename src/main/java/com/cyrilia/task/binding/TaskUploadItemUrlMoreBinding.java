/*
 * Gives typed access to the item_task_upload_item_url_more layout, a LinearLayout root holding an
 * inner LinearLayout and three TextViews. inflate builds the tree and passes the root to bind,
 * which looks up layout, tv_task_step, tv_tips and tv_url in that order and casts the root. It
 * throws a NullPointerException naming the first id that is missing.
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

public final class TaskUploadItemUrlMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child found under the id layout; a separate view from the root, which is held in root and
   * rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView taskStep;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView url;

  @NonNull
  public final LinearLayout root;

  private TaskUploadItemUrlMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView taskStep, @NonNull TextView tips, @NonNull TextView url,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.layout = layout;
    this.taskStep = taskStep;
    this.tips = tips;
    this.url = url;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskUploadItemUrlMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadItemUrlMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from parent without attaching; when attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_upload_item_url_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadItemUrlMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it names the first missing child; with
    // tv_tips and tv_url both gone, tv_tips is reported.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      TextView taskStep = rootView.findViewById(id);
      if (taskStep == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      // Not looked up; the root is cast, and a root of another type throws ClassCastException
      // here.
      LinearLayout root = (LinearLayout) rootView;

      return new TaskUploadItemUrlMoreBinding((LinearLayout) rootView, layout, taskStep, tips, url,
          root);
    }
    // getResourceName converts the id left by the break into its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
