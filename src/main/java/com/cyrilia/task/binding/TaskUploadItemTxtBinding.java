/*
 * Binds the item_task_upload_item_txt layout: a LinearLayout root holding an EditText, an inner
 * LinearLayout and two TextViews for a step label and tips. bind finds the four children by id in
 * the order et_text, layout, tv_task_step, tv_tips. It stops at the first one missing and reports
 * its resource name. The root is exposed twice, privately through getRoot and publicly as
 * rootLayout, and both refer to the same object.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TaskUploadItemTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Child found under the id layout; it is distinct from the root and from rootLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView taskStep;

  @NonNull
  public final TextView tips;

  /**
   * Same instance as rootView, taken from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private TaskUploadItemTxtBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull LinearLayout layout, @NonNull TextView taskStep, @NonNull TextView tips, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.layout = layout;
    this.taskStep = taskStep;
    this.tips = tips;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TaskUploadItemTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadItemTxtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. The root is attached below on request, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_upload_item_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadItemTxtBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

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

      // The root itself needs no lookup, so this step cannot break out; a root of another type
      // throws ClassCastException instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TaskUploadItemTxtBinding((LinearLayout) rootView, editText, layout, taskStep, tips,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
