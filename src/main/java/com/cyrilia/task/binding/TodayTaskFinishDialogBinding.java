/*
 * Binds the dialog_today_task_finish layout: a LinearLayout root with a close ImageView and four
 * text views. bind checks img_close, tv_ok, tv_reward_prize, tv_task_prize and tv_zong_prize in
 * that order. It builds the binding only when all five exist; otherwise it throws, naming the
 * first absent id. Both inflate overloads end in bind, so their results follow the same rules.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class TodayTaskFinishDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView rewardPrizeText;

  @NonNull
  public final TextView taskPrizeText;

  @NonNull
  public final TextView zongPrizeText;

  /**
   * Refers to the root itself, set in bind by casting rootView, so it duplicates getRoot.
   */
  @NonNull
  public final LinearLayout container;

  private TodayTaskFinishDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView okText, @NonNull TextView rewardPrizeText,
      @NonNull TextView taskPrizeText, @NonNull TextView zongPrizeText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.okText = okText;
    this.rewardPrizeText = rewardPrizeText;
    this.taskPrizeText = taskPrizeText;
    this.zongPrizeText = zongPrizeText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTaskFinishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind receives the layout root. When attachToParent is true, the
   * root is then added to parent, which therefore must not be null.
   */
  @NonNull
  public static TodayTaskFinishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_today_task_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayTaskFinishDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches only rootView and its descendants, so an img_close in another layout
      // cannot be picked up here.
      id = R.id.img_close;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okText = (TextView) rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_reward_prize;
      TextView rewardPrizeText = (TextView) rootView.findViewById(id);
      if (rewardPrizeText == null) {
        break missingId;
      }

      id = R.id.tv_task_prize;
      TextView taskPrizeText = (TextView) rootView.findViewById(id);
      if (taskPrizeText == null) {
        break missingId;
      }

      id = R.id.tv_zong_prize;
      TextView zongPrizeText = (TextView) rootView.findViewById(id);
      if (zongPrizeText == null) {
        break missingId;
      }

      // No lookup for the root: the cast alone fixes its type, and a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new TodayTaskFinishDialogBinding((LinearLayout) rootView, closeButton, okText,
          rewardPrizeText, taskPrizeText, zongPrizeText, container);
    }
    // id is the last value assigned before the break, that is, the missing view, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
