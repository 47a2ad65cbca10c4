/*
 * Binds the item_task_more_answer layout, whose root LinearLayout is the only exposed view.
 * getRoot and the layout field return the same object, and bind searches for no children, so it
 * cannot fail on a missing id.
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

import java.util.Objects;

public final class TaskMoreAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private TaskMoreAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TaskMoreAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMoreAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_more_answer, parent, false);
    if (attachToParent)
      parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static TaskMoreAnswerBinding bind(@NonNull View view) {
    // A null view throws NullPointerException with the message rootView before the cast is tried.
    Objects.requireNonNull(view, "rootView");
    // A view that is not a LinearLayout throws ClassCastException here.
    LinearLayout linearLayout = (LinearLayout)view;
    // The same instance fills both constructor slots, so rootView and layout stay identical.
    return new TaskMoreAnswerBinding(linearLayout, linearLayout);
  }
}
