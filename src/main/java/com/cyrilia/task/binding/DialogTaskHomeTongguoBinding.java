/*
 * Inflates dialog_task_home_tongguo and binds four required children, two ImageViews and two
 * TextViews, under a LinearLayout root. Inflation always ends in bind, which looks up each id in a
 * fixed order and stops at the first absent one, throwing an exception that names it. Otherwise it
 * builds a holder whose view fields are all final and non-null.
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

public final class DialogTaskHomeTongguoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * Same object as root, exposed under a public name; bind fills both from the one rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStatus;

  private DialogTaskHomeTongguoBinding(@NonNull LinearLayout root, @NonNull ImageView imgClose,
      @NonNull ImageView imgSuccess, @NonNull TextView tvDes, @NonNull TextView tvStatus,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.imgClose = imgClose;
    this.imgSuccess = imgSuccess;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTaskHomeTongguoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskHomeTongguoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_home_tongguo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskHomeTongguoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close;
      // findViewById searches rootView and its descendants, so an id set on the root itself also
      // matches; null means no view in the tree carries the id.
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      return new DialogTaskHomeTongguoBinding((LinearLayout) rootView, imgClose, imgSuccess, tvDes,
          tvStatus, rootLayout);
    }
    // id still holds the last id tried, so the message names the view whose lookup failed, e.g.
    // tv_des when img_close and img_success were found but tv_des was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
