/*
 * Binds the item_task_top layout: a LinearLayout root, exposed both as the root and as container,
 * holding one SimpleDraweeView and three text views. inflate produces the view tree and passes it
 * to bind, which checks the four children in order and throws with the resource name of the first
 * one absent.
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

public final class ItemTaskTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvMoreMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the same object as rootView; it is the root cast to LinearLayout, not a separate child
   * found by id.
   */
  @NonNull
  public final LinearLayout container;

  private ItemTaskTopBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivFace,
      @NonNull TextView tvGreen, @NonNull TextView tvMoreMoney, @NonNull TextView tvTitle,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.tvGreen = tvGreen;
    this.tvMoreMoney = tvMoreMoney;
    this.tvTitle = tvTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_face, tv_green, tv_more_money and tv_title in that order; for example, if only
   * tv_title is missing, the first three succeed and the message names tv_title.
   */
  @NonNull
  public static ItemTaskTopBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_green;
      TextView tvGreen = rootView.findViewById(id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tv_more_money;
      TextView tvMoreMoney = rootView.findViewById(id);
      if (tvMoreMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assigned after the last lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException only once all four children are found.
      LinearLayout container = (LinearLayout) rootView;

      // Both the rootView argument and container refer to one object, so either can be used to
      // reach the root.
      return new ItemTaskTopBinding((LinearLayout) rootView, ivFace, tvGreen, tvMoreMoney, tvTitle,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
