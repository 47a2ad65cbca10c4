/*
 * Binds the item_task_answer_photo_item1 layout to five typed child views under a LinearLayout
 * root. bind checks ll_prize, tv_date, tv_finish_status, tv_prize and tv_prize1 in that order. It
 * builds the binding only when all five are found, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class TaskAnswerPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrize;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinishStatus;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvPrize1;

  /**
   * The constructor is private, so callers must go through bind or inflate, both of which
   * guarantee non-null views.
   */
  private TaskAnswerPhotoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrize, @NonNull TextView tvDate, @NonNull TextView tvFinishStatus,
      @NonNull TextView tvPrize, @NonNull TextView tvPrize1) {
    this.rootView = rootView;
    this.llPrize = llPrize;
    this.tvDate = tvDate;
    this.tvFinishStatus = tvFinishStatus;
    this.tvPrize = tvPrize;
    this.tvPrize1 = tvPrize1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAnswerPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAnswerPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters. When
    // attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_task_answer_photo_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAnswerPhotoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_prize;
      LinearLayout llPrize = rootView.findViewById(id);
      if (llPrize == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finish_status;
      TextView tvFinishStatus = rootView.findViewById(id);
      if (tvFinishStatus == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      // tv_prize1 has its own id, separate from tv_prize, so the two fields hold different
      // TextViews.
      id = R.id.tv_prize1;
      TextView tvPrize1 = rootView.findViewById(id);
      if (tvPrize1 == null) {
        break missingId;
      }

      // The root cast runs after all lookups. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new TaskAnswerPhotoItemBinding((LinearLayout) rootView, llPrize, tvDate, tvFinishStatus,
          tvPrize, tvPrize1);
    }
    // For example, a missing tv_date yields a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
