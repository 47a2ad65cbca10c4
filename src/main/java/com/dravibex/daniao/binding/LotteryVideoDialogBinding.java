/*
 * Holds the views of the lottery video dialog layout: a FrameLayout root, two image views of a
 * no-double-click type and a count text. inflate builds the layout, adds it to the parent only on
 * request, and calls bind. bind finds the cancel image, the video image and the text in that
 * order, and throws a NullPointerException naming the first id not found. An instance is returned
 * only after all three are present.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickImageView;
import com.dravibex.daniao.R;

public final class LotteryVideoDialogBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the dialog layout must have one at the top.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final NoDoubleClickImageView ivCancel;

  @NonNull
  public final NoDoubleClickImageView ivVideo;

  @NonNull
  public final TextView tvTimes;

  private LotteryVideoDialogBinding(@NonNull FrameLayout root,
      @NonNull NoDoubleClickImageView ivCancel, @NonNull NoDoubleClickImageView ivVideo,
      @NonNull TextView tvTimes) {
    this.root = root;
    this.ivCancel = ivCancel;
    this.ivVideo = ivVideo;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LotteryVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which is what bind casts. Attaching is
    // left to the flag below.
    View root = inflater.inflate(R.layout.dialog_lottery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryVideoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The return inside this block is the only success path. Each break falls through to the
    // throw, which reads id.
    missingId: {
      id = R.id.iv_cancel_dialog_lottery_video;
      NoDoubleClickImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_video_dialog_lottery_video;
      NoDoubleClickImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_times_dialog_lottery_video;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      return new LotteryVideoDialogBinding((FrameLayout) rootView, ivCancel, ivVideo, tvTimes);
    }
    // For example, with only tv_times_dialog_lottery_video missing, both image lookups pass and
    // the message names the times text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
