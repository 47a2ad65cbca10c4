/*
 * Binds the item_task_upload_item_rqcode layout, a LinearLayout root that holds an inner content
 * layout, a SimpleDraweeView demo image and TextViews for a QR code label, a task step and tips.
 * inflate creates the tree and passes it to bind. bind checks five child IDs in order and stops at
 * the first one missing, reporting it in a NullPointerException. Otherwise it returns a holder
 * with every field non-null.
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

public final class TaskUploadQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The root itself, cast. It is distinct from contentLayout, which is a child found by ID.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Found through R.id.layout. The field name and the ID differ.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Taken from R.id.iv_demo. It is a SimpleDraweeView, so images are given to it through that
   * library's view.
   */
  @NonNull
  public final SimpleDraweeView demo;

  @NonNull
  public final TextView qrcode;

  @NonNull
  public final TextView taskStep;

  @NonNull
  public final TextView tips;

  private TaskUploadQrcodeBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull SimpleDraweeView demo, @NonNull LinearLayout contentLayout,
      @NonNull TextView qrcode, @NonNull TextView taskStep, @NonNull TextView tips) {
    this.root = root;
    this.container = container;
    this.demo = demo;
    this.contentLayout = contentLayout;
    this.qrcode = qrcode;
    this.taskStep = taskStep;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskUploadQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only provides layout params. Adding is
    // handled just below.
    View root = inflater.inflate(R.layout.item_task_upload_item_rqcode, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so on a break the error path knows which lookup failed.
    missingId: {
      id = R.id.iv_demo;
      SimpleDraweeView demo = rootView.findViewById(id);
      if (demo == null) {
        break missingId;
      }

      // If the root itself had this ID, findViewById would return it, and contentLayout and
      // container would be the same object.
      id = R.id.layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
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

      // The cast comes after all five lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once the children were found.
      LinearLayout container = (LinearLayout) rootView;

      return new TaskUploadQrcodeBinding((LinearLayout) rootView, container, demo, contentLayout,
          qrcode, taskStep, tips);
    }
    // Example: if tv_tips is the only one missing, the four earlier checks pass and the message
    // names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
