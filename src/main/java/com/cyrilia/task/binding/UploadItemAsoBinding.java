/*
 * Wraps the item_task_upload_item_aso layout in one object: a LinearLayout root, an index image, a
 * SimpleDraweeView, status and tips text views, and a second reference to the root. inflate builds
 * the tree and calls bind. bind finds the four children in order, then casts the root. A missing
 * child ends construction with an exception that names it.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UploadItemAsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final SimpleDraweeView imgUrl;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  /**
   * Same object as getRoot(), taken from the view passed to bind rather than found by id.
   */
  @NonNull
  public final LinearLayout root;

  private UploadItemAsoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIndex,
      @NonNull SimpleDraweeView imgUrl, @NonNull TextView tvStatus, @NonNull TextView tvTips,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.imgIndex = imgIndex;
    this.imgUrl = imgUrl;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadItemAsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadItemAsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so the returned view is this layout's root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_upload_item_aso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadItemAsoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // break from any lookup jumps to the throw, with id holding the identifier that was just
    // searched.
    missingId: {
      id = R.id.img_index;
      ImageView imgIndex = rootView.findViewById(id);
      if (imgIndex == null) {
        break missingId;
      }

      // Typed as SimpleDraweeView, so the img_url view in the layout must be that class.
      id = R.id.img_url;
      SimpleDraweeView imgUrl = rootView.findViewById(id);
      if (imgUrl == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed in is not a LinearLayout. This check runs
      // only after all four children are found.
      LinearLayout root = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as root.
      return new UploadItemAsoBinding((LinearLayout) rootView, imgIndex, imgUrl, tvStatus, tvTips,
          root);
    }
    // For example, if tv_status is absent, tv_tips is never searched and the message names
    // tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
