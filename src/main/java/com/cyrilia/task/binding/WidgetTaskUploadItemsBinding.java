/*
 * Binds widget_task_upload_items, whose LinearLayout root contains one RecyclerView found under
 * rv_data. inflate builds the tree, and bind either returns the binding or throws naming the
 * missing ID.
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

public final class WidgetTaskUploadItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  private WidgetTaskUploadItemsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataList) {
    this.rootView = rootView;
    this.dataList = dataList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTaskUploadItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTaskUploadItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_task_upload_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTaskUploadItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id is always rv_data when the error path runs.
      id = R.id.rv_data;
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when rv_data was
      // found.
      return new WidgetTaskUploadItemsBinding((LinearLayout) rootView, dataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
