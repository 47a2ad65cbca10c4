/*
 * Wraps the item_task_upload_item_gongzhong layout in one object: a LinearLayout root, a nested
 * LinearLayout found by the layout id, copy, step and tips text views, and a second reference to
 * the root. inflate creates the tree and delegates to bind. bind looks up the four children in a
 * fixed order and then casts the root. It throws if any child is missing.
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

public final class UploadItemGongzhongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  /**
   * Same LinearLayout as getRoot(); the view passed to bind is reused, not looked up.
   */
  @NonNull
  public final LinearLayout root;

  private UploadItemGongzhongBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvCopy, @NonNull TextView tvTaskStep, @NonNull TextView tvTips,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvCopy = tvCopy;
    this.tvTaskStep = tvTaskStep;
    this.tvTips = tvTips;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadItemGongzhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadItemGongzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The root is added afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_upload_item_gongzhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadItemGongzhongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks to the throw below, with id left on the identifier that failed.
    missingId: {
      // This child is found by the id named layout and is a separate LinearLayout from the root.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout. The cast runs only after all
      // four children are found.
      LinearLayout root = (LinearLayout) rootView;

      // The cast root fills both the rootView and root parameters.
      return new UploadItemGongzhongBinding((LinearLayout) rootView, layout, tvCopy, tvTaskStep, tvTips, root);
    }
    // Reports the resource name of the first missing id. For example, if tv_copy and tv_tips are
    // both absent, the message names tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
