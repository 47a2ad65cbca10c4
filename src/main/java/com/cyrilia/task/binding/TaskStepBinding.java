/*
 * Binds the include_task_step layout, a LinearLayout holding five TextViews for numbered task
 * steps and a right-hand label. The inflate overloads inflate the tree and hand it to bind. bind
 * resolves the five IDs one after another and returns the holder, or it throws a
 * NullPointerException that names the first ID it could not find.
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

public final class TaskStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * All five fields are TextView. A view of another type at one of these IDs fails the assignment
   * with ClassCastException, which is different from the missing-ID error.
   */
  @NonNull
  public final TextView taskFour;

  @NonNull
  public final TextView taskOne;

  /**
   * Taken from R.id.tv_task_right, the only step field not named by a number.
   */
  @NonNull
  public final TextView taskRight;

  @NonNull
  public final TextView taskThree;

  @NonNull
  public final TextView taskTwo;

  private TaskStepBinding(@NonNull LinearLayout root, @NonNull TextView taskFour,
      @NonNull TextView taskOne, @NonNull TextView taskRight, @NonNull TextView taskThree,
      @NonNull TextView taskTwo) {
    this.root = root;
    this.taskFour = taskFour;
    this.taskOne = taskOne;
    this.taskRight = taskRight;
    this.taskThree = taskThree;
    this.taskTwo = taskTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The tree is attached below, and only if asked.
    View root = inflater.inflate(R.layout.include_task_step, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskStepBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go four, one, right, three, two. This order decides which ID is reported when
    // several are missing.
    missingId: {
      // findViewById searches rootView and all its descendants, so the text may sit at any depth.
      id = R.id.tv_task_four;
      TextView taskFour = rootView.findViewById(id);
      if (taskFour == null) {
        break missingId;
      }

      id = R.id.tv_task_one;
      TextView taskOne = rootView.findViewById(id);
      if (taskOne == null) {
        break missingId;
      }

      id = R.id.tv_task_right;
      TextView taskRight = rootView.findViewById(id);
      if (taskRight == null) {
        break missingId;
      }

      id = R.id.tv_task_three;
      TextView taskThree = rootView.findViewById(id);
      if (taskThree == null) {
        break missingId;
      }

      id = R.id.tv_task_two;
      TextView taskTwo = rootView.findViewById(id);
      if (taskTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every TextView was found, so a wrong
      // root type throws ClassCastException instead of the missing-view error.
      return new TaskStepBinding((LinearLayout) rootView, taskFour, taskOne, taskRight, taskThree,
          taskTwo);
    }
    // Example: with tv_task_three missing, id ends as R.id.tv_task_three and the message carries
    // its package:id/tv_task_three name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
