/*
 * Binds the item_task_dialog layout, a LinearLayout root with three required TextViews under
 * tv_des, tv_money and tv_today. inflate builds the tree and bind looks up each TextView in that
 * order. The binding is created only when all three exist; otherwise bind throws, naming the
 * missing id.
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

public final class TaskDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvToday;

  private TaskDialogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDes,
      @NonNull TextView tvMoney, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_task_dialog without attaching it. When attachToParent is true the root is
    // added to parent here, which then must not be null.
    View root = inflater.inflate(R.layout.item_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first null lookup ends the block. For example, a tree with tv_des but no tv_money leaves
    // id as R.id.tv_money, and tv_today is never searched.
    missingId: {
      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // when all three children exist.
      return new TaskDialogItemBinding((LinearLayout) rootView, tvDes, tvMoney, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
