/*
 * Binds the item_task_upload_item_url layout, exposing an inner LinearLayout, three TextViews and
 * the LinearLayout root as final fields. Both inflate overloads end in bind, which resolves each
 * child by id and builds the binding only when all four were found.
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

/**
 * {@link ViewBinding} for {@link R.layout#item_task_upload_item_url}
 * @noinspection NullableProblems
 */
public final class TaskUploadItemUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Inner LinearLayout found under the id layout, distinct from the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUrl;

  /**
   * Same object as root, kept as a public field in addition to getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  private TaskUploadItemUrlBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull TextView tvTaskStep, @NonNull TextView tvTips, @NonNull TextView tvUrl,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.layout = layout;
    this.tvTaskStep = tvTaskStep;
    this.tvTips = tvTips;
    this.tvUrl = tvUrl;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskUploadItemUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadItemUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so the returned view stays the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_task_upload_item_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadItemUrlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is layout, tv_task_step, tv_tips, tv_url; the first null ends the block with id naming
    // that view.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      TextView tvTaskStep = rootView.findViewById(id);
      if (tvTaskStep == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new TaskUploadItemUrlBinding((LinearLayout) rootView, layout, tvTaskStep, tvTips,
          tvUrl, rootView_);
    }
    // If getResourceName finds no name for id, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
