/*
 * Binds the item_task_answer_photo_item2 layout, rooted in a LinearLayout, to a holder of one
 * prize container and four text views. inflate builds the tree and calls bind. bind looks up the
 * five IDs in order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing one.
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

public final class TaskAnswerPhotoItemBinding2 implements ViewBinding {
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

  /**
   * Bound to tv_prize1, a different ID from tvPrize's tv_prize, and both are required; a layout
   * carrying only one of them fails to bind.
   */
  @NonNull
  public final TextView tvPrize1;

  private TaskAnswerPhotoItemBinding2(@NonNull LinearLayout rootView,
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
  public static TaskAnswerPhotoItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAnswerPhotoItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent for layout params only. The addView
    // below then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_answer_photo_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAnswerPhotoItemBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      // With this order, a layout missing both ll_prize and tv_date reports ll_prize, since the
      // break comes before tv_date is searched.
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

      id = R.id.tv_prize1;
      TextView tvPrize1 = rootView.findViewById(id);
      if (tvPrize1 == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a non-LinearLayout root throws
      // ClassCastException here, not the missing-view message.
      return new TaskAnswerPhotoItemBinding2((LinearLayout) rootView, llPrize, tvDate,
          tvFinishStatus, tvPrize, tvPrize1);
    }
    // For example, with tv_finish_status absent, id equals R.id.tv_finish_status at the break, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
