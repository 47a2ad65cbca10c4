/*
 * Binds the views of the task_cpa_top layout, whose root is a RelativeLayout, to typed final
 * fields, among them a SimpleDraweeView. inflate always inflates without attaching, adds the root
 * to the parent when requested, and then hands the root to bind. bind looks up each required id in
 * turn, casting each one to its field type. It aborts with a NullPointerException naming the first
 * id that is not found, so a constructed binding never holds a null view.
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

public final class TaskCpaTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must declare iv_face as a SimpleDraweeView, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagTop;

  @NonNull
  public final TextView tvYuan;

  private TaskCpaTopBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView ivFace,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout llTag, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTag,
      @NonNull TextView tvTagTop, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.layoutCard = layoutCard;
    this.llTag = llTag;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTagTop = tvTagTop;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCpaTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with a null parent and attachToParent false gives a detached root whose layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCpaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns this layout's root rather than the
    // parent, and bind works on that root. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.task_cpa_top, parent, false);
    if (attachToParent) {
      // Only the attaching branch touches parent, so attachToParent true with a null parent fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCpaTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id first, so the labelled break exits with id naming the first view not
    // found. For example, if tv_price is absent, tv_tag, tv_tag_top and tv_yuan are skipped and
    // tv_price is reported.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView ivFace = (SimpleDraweeView) rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = (LinearLayout) rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_des;
      // tv_des is an id name that the fragment_task_cpl binding also looks up. Each binding
      // searches only under its own root, so the two lookups do not see each other's views.
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // A view id tv_tag and a view id tv_tag_top are looked up separately, and both must exist in
      // the layout.
      id = R.id.tv_tag_top;
      TextView tvTagTop = (TextView) rootView.findViewById(id);
      if (tvTagTop == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = (TextView) rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new TaskCpaTopBinding((RelativeLayout) rootView, ivFace, layoutCard, llTag, tvDes,
          tvName, tvPrice, tvTag, tvTagTop, tvYuan);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
