/*
 * Binds the outer item of an SDK task list, a LinearLayout root, to the single RecyclerView it
 * contains. Both inflate overloads route through bind. bind either returns the binding or throws
 * with the name of the missing list.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemTaskSdkOuterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; adapters and layout managers for the inner list are set on this view
   * by callers.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemTaskSdkOuterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSdkOuterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSdkOuterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the inflater returns this item's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_task_sdk_outer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSdkOuterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block is kept although there is a single lookup; a null result breaks out with
      // id set to rv_task_sdk_outer.
      id = R.id.rv_task_sdk_outer;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ItemTaskSdkOuterBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when rv_task_sdk_outer is absent from the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
