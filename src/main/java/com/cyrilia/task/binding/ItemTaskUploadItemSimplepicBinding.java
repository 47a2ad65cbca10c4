/*
 * Binds the item_task_upload_item_simplepic layout, exposing its LinearLayout root, a
 * SimpleDraweeView, an inner LinearLayout and two TextViews as fields. inflate creates the tree
 * without attaching it, optionally adds it to parent, and calls bind. bind checks the four IDs in
 * order and throws naming the first missing one. containerLayout and the private root field hold
 * the same object.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemTaskUploadItemSimplepicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView demoImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView taskStepText;

  @NonNull
  public final TextView tipsText;

  /**
   * Set from the root view itself rather than by ID, so it cannot be reported missing and is the
   * same object as getRoot().
   */
  @NonNull
  public final LinearLayout containerLayout;

  private ItemTaskUploadItemSimplepicBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView demoImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView taskStepText, @NonNull TextView tipsText,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.demoImage = demoImage;
    this.contentLayout = contentLayout;
    this.taskStepText = taskStepText;
    this.tipsText = tipsText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskUploadItemSimplepicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskUploadItemSimplepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout root with the parent's layout
    // parameters; the addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_task_upload_item_simplepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskUploadItemSimplepicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_demo;
      SimpleDraweeView demoImage = rootView.findViewById(id);
      if (demoImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_task_step;
      TextView taskStepText = rootView.findViewById(id);
      if (taskStepText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // This cast and the one in the return both need the root to be a LinearLayout; otherwise
      // ClassCastException escapes instead of the missing-view exception.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ItemTaskUploadItemSimplepicBinding((LinearLayout) rootView, demoImage,
          contentLayout, taskStepText, tipsText, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
