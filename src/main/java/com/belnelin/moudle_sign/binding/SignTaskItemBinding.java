/*
 * Binds item_sign_task, which holds a status ImageView, a task SimpleDraweeView, a status
 * TextView, and two plain Views found under view_left and view_right. inflate creates the tree and
 * forwards the root to bind. bind resolves the five ids in order and throws a NullPointerException
 * carrying the first absent id's resource name, so a returned binding always has every field set.
 */
package com.belnelin.moudle_sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belnelin.moudle_sign.R;

public final class SignTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final SimpleDraweeView imgTask;

  @NonNull
  public final TextView tvStatus;

  /**
   * It is typed only as View because bind checks nothing but presence, so any widget class under
   * view_left is accepted.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private SignTaskItemBinding(@NonNull LinearLayout root, @NonNull ImageView imgStatus,
      @NonNull SimpleDraweeView imgTask, @NonNull TextView tvStatus, @NonNull View viewLeft,
      @NonNull View viewRight) {
    this.root = root;
    this.imgStatus = imgStatus;
    this.imgTask = imgTask;
    this.tvStatus = tvStatus;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attaching is done next and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_task;
      SimpleDraweeView imgTask = rootView.findViewById(id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // These untyped lookups still go through the same null check, so view_left and view_right
      // are as required as the typed children.
      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast is deferred until every lookup has passed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SignTaskItemBinding((LinearLayout) rootView, imgStatus, imgTask, tvStatus,
          viewLeft, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
