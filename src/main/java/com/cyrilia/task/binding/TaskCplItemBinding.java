/*
 * Wraps the item_task_cpl layout in one object: a LinearLayout root, a SimpleDraweeView face
 * image, a tag container and six text views. Both inflate methods build the tree and delegate to
 * bind. bind resolves the eight children in a fixed order before casting the root. Every field is
 * non-null on return, and the first absent child aborts with an exception that names it.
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

public final class TaskCplItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final LinearLayout llListTag;

  @NonNull
  public final TextView tvJixu;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTian;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Same LinearLayout as getRoot(). It is taken from the root itself, not found by id.
   */
  @NonNull
  public final LinearLayout root;

  private TaskCplItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivFace,
      @NonNull LinearLayout llListTag, @NonNull TextView tvJixu, @NonNull TextView tvLeft,
      @NonNull TextView tvTian, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTypeName, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.llListTag = llListTag;
    this.tvJixu = tvJixu;
    this.tvLeft = tvLeft;
    this.tvTian = tvTian;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTypeName = tvTypeName;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCplItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCplItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done outside the inflater so the returned view stays the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_cpl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCplItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break skips the constructor call and reaches the throw below, with id still set to the
    // identifier that failed.
    missingId: {
      id = R.id.iv_face;
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when several children are missing. For
      // example, if both ll_list_tag and tv_total are absent, the message names ll_list_tag.
      id = R.id.ll_list_tag;
      LinearLayout llListTag = rootView.findViewById(id);
      if (llListTag == null) {
        break missingId;
      }

      id = R.id.tv_jixu;
      TextView tvJixu = rootView.findViewById(id);
      if (tvJixu == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_tian;
      TextView tvTian = rootView.findViewById(id);
      if (tvTian == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Last child lookup; the root cast happens only after all eight children are found.
      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      // The root is cast a second time here; it is the same object as the root argument passed
      // last.
      return new TaskCplItemBinding((LinearLayout) rootView, ivFace, llListTag, tvJixu, tvLeft,
          tvTian, tvTitle, tvTotal, tvTypeName, root);
    }
    // Resolves the failed id to its resource name, so the message shows a readable name rather
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
