/*
 * Binds the task_cpl_top layout, a LinearLayout root with one SimpleDraweeView and seven
 * TextViews, to final fields. The inflate overloads inflate without attaching, add the root to the
 * given parent on request, and then call bind. bind resolves the eight children by id in
 * declaration order and throws a NullPointerException naming the first id it cannot find, so a
 * binding that is returned has every field set.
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

/**
 * {@link ViewBinding} for {@link R.layout#task_cpl_top}
 * @noinspection NullableProblems
 */
public final class TaskCplTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SimpleDraweeView ivFace;

  @NonNull
  public final TextView tvApkSize;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTagTop;

  @NonNull
  public final TextView tvYuan;

  private TaskCplTopBinding(@NonNull LinearLayout root, @NonNull SimpleDraweeView ivFace,
      @NonNull TextView tvApkSize, @NonNull TextView tvDay, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvTagTop,
      @NonNull TextView tvYuan) {
    this.root = root;
    this.ivFace = ivFace;
    this.tvApkSize = tvApkSize;
    this.tvDay = tvDay;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTagTop = tvTagTop;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskCplTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCplTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is this layout's root; a true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.task_cpl_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCplTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go iv_face, tv_apk_size, tv_day, tv_des, tv_name, tv_price, tv_tag_top, tv_yuan;
    // reordering them changes which id is reported when several are absent.
    missingId: {
      id = R.id.iv_face;
      // If an id occurs more than once in the tree, findViewById returns the first match its
      // search reaches.
      SimpleDraweeView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_apk_size;
      TextView tvApkSize = rootView.findViewById(id);
      if (tvApkSize == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag_top;
      TextView tvTagTop = rootView.findViewById(id);
      if (tvTagTop == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new TaskCplTopBinding((LinearLayout) rootView, ivFace, tvApkSize, tvDay, tvDes, tvName,
          tvPrice, tvTagTop, tvYuan);
    }
    // For example, if tv_yuan is missing, id still holds R.id.tv_yuan, and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
