/*
 * Binds item_task_upload_item_simplepic_more, a LinearLayout-rooted tree with a demo image, an
 * inner layout, and step and tips texts. bind looks up these four children by ID in order and
 * throws, naming the first one missing. Otherwise it builds the binding. The container field is
 * simply the root cast to LinearLayout, so container and getRoot() are the same view.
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

public final class TaskUploadItemSimplePicMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SimpleDraweeView from the Fresco library, found under iv_demo.
   */
  @NonNull
  public final SimpleDraweeView demoImage;

  /**
   * Found under the ID layout and distinct from the root. Not to be confused with container, which
   * is the root itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView taskStepText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout container;

  private TaskUploadItemSimplePicMoreBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView demoImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView taskStepText, @NonNull TextView tipsText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.demoImage = demoImage;
    this.contentLayout = contentLayout;
    this.taskStepText = taskStepText;
    this.tipsText = tipsText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskUploadItemSimplePicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadItemSimplePicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_upload_item_simplepic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadItemSimplePicMoreBinding bind(@NonNull View rootView) {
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

      // Taken without a lookup because it is the root itself. It comes after the four lookups, so
      // id still holds tv_tips, but no break can follow.
      LinearLayout container = (LinearLayout) rootView;

      return new TaskUploadItemSimplePicMoreBinding((LinearLayout) rootView, demoImage,
          contentLayout, taskStepText, tipsText, container);
    }
    // Reports the ID set last before the break, for example the full resource name of tv_task_step
    // if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
