/*
 * Holds the root LinearLayout of one layout and its single TaskMoreItemsView child, found under
 * v_task_items. The inflate overloads create the tree and pass it to bind. bind throws an
 * exception naming v_task_items when that child is absent.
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
import com.cyrilia.task.widget.TaskMoreItemsView;

/**
 * {@link ViewBinding} class for layout file item_task_more_shenhe.xml.
 */
public final class TaskMoreShenheItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TaskMoreItemsView taskItems;

  /**
   * Private, so instances come only from bind, after the child lookup has succeeded.
   */
  private TaskMoreShenheItemBinding(@NonNull LinearLayout root,
      @NonNull TaskMoreItemsView taskItems) {
    this.root = root;
    this.taskItems = taskItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskMoreShenheItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMoreShenheItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_more_shenhe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMoreShenheItemBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // Only one lookup, so a break here always means v_task_items was not found.
    missingId: {
      id = R.id.v_task_items;
      TaskMoreItemsView taskItems = rootView.findViewById(id);
      if (taskItems == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing child is reported before a root of the wrong
      // type raises ClassCastException.
      return new TaskMoreShenheItemBinding((LinearLayout) rootView, taskItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
