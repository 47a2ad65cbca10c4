/*
 * Binds the item_task_upload_item_simple layout, exposing its SimpleDraweeView and TextView
 * through final fields. Both inflate overloads reach bind, which looks up iv_img and then tv_tips
 * under the root. It returns the filled object, or throws a NullPointerException naming the first
 * missing id. The LinearLayout root is stored both as root and as rootLayout.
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

public final class TaskUploadItemSimpleBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final TextView tvTips;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private TaskUploadItemSimpleBinding2(@NonNull LinearLayout root,
      @NonNull SimpleDraweeView ivImg, @NonNull TextView tvTips,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.ivImg = ivImg;
    this.tvTips = tvTips;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskUploadItemSimpleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadItemSimpleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; when attachToParent is true it must
    // be non-null, since it is used on the next line.
    View root = inflater.inflate(R.layout.item_task_upload_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadItemSimpleBinding2 bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // A null result breaks to the throw with id still holding the failed lookup, so a missing
    // iv_img is reported before tv_tips is checked.
    missingId: {
      id = R.id.iv_img;
      SimpleDraweeView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a rootView that is not a LinearLayout fails
      // with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new TaskUploadItemSimpleBinding2((LinearLayout) rootView, ivImg, tvTips, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
