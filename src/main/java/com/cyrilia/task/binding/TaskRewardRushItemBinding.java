/*
 * Binds the item_task_reward_rush layout: a LinearLayout root with an inner LinearLayout, a
 * RecyclerView and three text views. bind checks layout, rv_data, tv_index, tv_money and tv_title
 * in that order, then casts the root and returns the binding. The first absent id is reported in a
 * NullPointerException.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TaskRewardRushItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child looked up by the id layout, whereas rootView and rootContainer are the
   * inflated root itself.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView, exposed as a public field; getRoot() returns it as well.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private TaskRewardRushItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull RecyclerView rvData, @NonNull TextView tvIndex, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvData = rvData;
    this.tvIndex = tvIndex;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRewardRushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRewardRushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes layout parameters. attachToParent true adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_reward_rush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRewardRushItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // tv_title is checked last, so if it and tv_index are both absent, the error names tv_index.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new TaskRewardRushItemBinding((LinearLayout) rootView, layout, rvData, tvIndex,
          tvMoney, tvTitle, rootContainer);
    }
    // The message carries the full package:id/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
