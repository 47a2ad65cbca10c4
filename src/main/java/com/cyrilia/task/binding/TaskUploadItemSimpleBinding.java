/*
 * Binds the activity_task_upload_item_simple layout: a LinearLayout root containing a
 * SwipeRefreshLayout, a RecyclerView and a TitleView. inflate builds the tree and passes it to
 * bind, which finds the three children and returns a binding with final fields, or throws naming
 * the first one absent. The root is offered both through getRoot and through the public
 * taskUploadRoot field.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.landario.common_dealer.widget.TitleView;

public final class TaskUploadItemSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout taskUploadRoot;

  @NonNull
  public final TitleView vTitle;

  private TaskUploadItemSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout layRefresh, @NonNull RecyclerView rvData,
      @NonNull LinearLayout taskUploadRoot, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.layRefresh = layRefresh;
    this.rvData = rvData;
    this.taskUploadRoot = taskUploadRoot;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskUploadItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent. A true attachToParent adds the root via addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_upload_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadItemSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      // Taken from the root between the lookups. It needs no null check, but a root that is not a
      // LinearLayout throws ClassCastException here, before v_title is even looked for.
      LinearLayout taskUploadRoot = (LinearLayout) rootView;

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // rootView and taskUploadRoot get the same reference.
      return new TaskUploadItemSimpleBinding((LinearLayout) rootView, layRefresh, rvData,
          taskUploadRoot, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
