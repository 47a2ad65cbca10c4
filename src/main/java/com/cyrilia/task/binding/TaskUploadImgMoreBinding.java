/*
 * Binds the item_task_upload_item_img_more layout, whose LinearLayout root contains two Fresco
 * image views, further layouts and three TextViews. inflate builds the tree and hands it to bind.
 * bind resolves nine children by id and fails on the first one missing. It then reuses the root
 * itself as a tenth field, llRoot, instead of looking it up, so the constructor receives the same
 * LinearLayout twice.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TaskUploadImgMoreBinding implements ViewBinding {
  /**
   * The same object that bind also stores in llRoot, so rootView and llRoot are always identical
   * references.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivDemo;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llPls;

  @NonNull
  public final RelativeLayout reJia;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTaskStep;

  @NonNull
  public final TextView tvTips;

  /**
   * Set from the root view itself rather than from a lookup, so it can never be missing and is not
   * covered by the missing-id error.
   */
  @NonNull
  public final LinearLayout llRoot;

  private TaskUploadImgMoreBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivDemo, @NonNull SimpleDraweeView ivImg,
      @NonNull LinearLayout layout, @NonNull LinearLayout llPls, @NonNull RelativeLayout reJia,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvDes, @NonNull TextView tvTaskStep,
      @NonNull TextView tvTips, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivDemo = ivDemo;
    this.ivImg = ivImg;
    this.layout = layout;
    this.llPls = llPls;
    this.reJia = reJia;
    this.rlImg = rlImg;
    this.tvDes = tvDes;
    this.tvTaskStep = tvTaskStep;
    this.tvTips = tvTips;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskUploadImgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskUploadImgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. When attachToParent is true the root is added by
    // hand afterwards, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_upload_item_img_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskUploadImgMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Nine lookups run in field order, and a break leaves id on the first one that failed. For
    // example, if iv_demo, iv_img and layout are found but ll_pls is not, the message names ll_pls
    // and the remaining five are skipped.
    missingId: {
      id = R.id.iv_demo;
      SimpleDraweeView ivDemo = rootView.findViewById(id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      SimpleDraweeView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_pls;
      LinearLayout llPls = rootView.findViewById(id);
      if (llPls == null) {
        break missingId;
      }

      id = R.id.re_jia;
      RelativeLayout reJia = rootView.findViewById(id);
      if (reJia == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      // Taken from the root without a findViewById call. The cast throws ClassCastException if the
      // root is not a LinearLayout, which happens before the constructor call below.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The same root is passed twice, once as rootView and once as llRoot.
      return new TaskUploadImgMoreBinding((LinearLayout) rootView, ivDemo, ivImg, layout, llPls,
          reJia, rlImg, tvDes, tvTaskStep, tvTips, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
