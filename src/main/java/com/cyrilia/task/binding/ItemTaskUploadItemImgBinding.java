/*
 * Binds the item_task_upload_item_img layout: a LinearLayout root holding two SimpleDraweeViews,
 * two LinearLayouts, two RelativeLayouts and three TextViews. inflate builds the tree and
 * delegates to bind, which finds the nine children in a fixed order and throws on the first one
 * missing. The root is exposed twice, through getRoot and as the public upLayout field, and both
 * refer to the same object.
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

public final class ItemTaskUploadItemImgBinding implements ViewBinding {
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
   * Holds the same object as rootView; bind fills it from the root itself without any lookup.
   */
  @NonNull
  public final LinearLayout upLayout;

  private ItemTaskUploadItemImgBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivDemo, @NonNull SimpleDraweeView ivImg,
      @NonNull LinearLayout layout, @NonNull LinearLayout llPls, @NonNull RelativeLayout reJia,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvDes, @NonNull TextView tvTaskStep,
      @NonNull TextView tvTips, @NonNull LinearLayout upLayout) {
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
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskUploadItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskUploadItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which fails with
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_upload_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskUploadItemImgBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception after the block reports the first child that
    // was not found. The children are checked in order from iv_demo through tv_tips.
    int id;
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

      // Needs no null check, since the root always exists. The cast throws ClassCastException for
      // a root of another type before the binding is built.
      LinearLayout upLayout = (LinearLayout) rootView;

      // rootView and upLayout receive the same reference.
      return new ItemTaskUploadItemImgBinding((LinearLayout) rootView, ivDemo, ivImg, layout,
          llPls, reJia, rlImg, tvDes, tvTaskStep, tvTips, upLayout);
    }
    // Reached only through one of the nine breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
