/*
 * Loads the item_task_wall_two layout, whose root is a LinearLayout, and holds typed references to
 * its image, its three text views and the root. bind checks the four child ids in order and throws
 * a NullPointerException naming the first one that is missing. The root is exposed both by getRoot
 * and as layoutContainer.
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

public final class ItemTaskWallTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A SimpleDraweeView found under iv_face; bind only finds it and loads no image.
   */
  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as root; no id lookup is done for it.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  private ItemTaskWallTwoBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView ivFace,
      @NonNull TextView tvGo, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull LinearLayout layoutContainer) {
    this.root = root;
    this.ivFace = ivFace;
    this.tvGo = tvGo;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskWallTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskWallTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params, and false keeps the returned view as the item
    // root. A null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_task_wall_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWallTwoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each id is recorded before its lookup, so a break carries the failing one. For example, if
    // tv_tips is missing, iv_face and tv_go pass, and the message names tv_tips.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this is reached only after
      // all four ids are found.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      return new ItemTaskWallTwoBinding((LinearLayout) rootView, ivFace, tvGo, tvTips, tvTitle,
          layoutContainer);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
