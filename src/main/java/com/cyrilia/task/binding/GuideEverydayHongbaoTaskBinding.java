/*
 * Binds the guide_everyday_hongbao_huanyihuan_task layout to a holder of thirteen children looked
 * up by ID, plus the LinearLayout root exposed as contentLayout. inflate builds the tree and hands
 * the root to bind. bind walks the IDs in a fixed order and breaks out on the first null; only
 * after all thirteen are found does it cast the root and construct the binding. The fields mix
 * platform widgets with NoDoubleClickImageView, NoDoubleClickTextView, BinTextView and Fresco's
 * SimpleDraweeView. The type each lookup is assigned to fixes what the layout must hold under that
 * ID.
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
import com.cyrilia.task.widget.NoDoubleClickImageView;
import com.cyrilia.task.widget.NoDoubleClickTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.BinTextView;

public final class GuideEverydayHongbaoTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView cardPrizeText;

  @NonNull
  public final ImageView closeImage;

  /**
   * Same object as the private root, so callers can reach the root through a LinearLayout-typed
   * field.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NoDoubleClickImageView exchangeImage;

  @NonNull
  public final NoDoubleClickTextView goText;

  @NonNull
  public final TextView taskDesText;

  @NonNull
  public final SimpleDraweeView taskIconImage;

  @NonNull
  public final TextView taskPrizeText;

  @NonNull
  public final BinTextView taskTishengText;

  @NonNull
  public final TextView taskTitleText;

  @NonNull
  public final BinTextView tvTishengPrize;

  @NonNull
  public final TextView tvYuanPrize;

  @NonNull
  public final BinTextView tvYuePrize;

  private GuideEverydayHongbaoTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull TextView cardPrizeText,
      @NonNull ImageView closeImage, @NonNull LinearLayout contentLayout,
      @NonNull NoDoubleClickImageView exchangeImage, @NonNull NoDoubleClickTextView goText,
      @NonNull TextView taskDesText, @NonNull SimpleDraweeView taskIconImage,
      @NonNull TextView taskPrizeText, @NonNull BinTextView taskTishengText,
      @NonNull TextView taskTitleText, @NonNull BinTextView tvTishengPrize,
      @NonNull TextView tvYuanPrize, @NonNull BinTextView tvYuePrize) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardPrizeText = cardPrizeText;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.exchangeImage = exchangeImage;
    this.goText = goText;
    this.taskDesText = taskDesText;
    this.taskIconImage = taskIconImage;
    this.taskPrizeText = taskPrizeText;
    this.taskTishengText = taskTishengText;
    this.taskTitleText = taskTitleText;
    this.tvTishengPrize = tvTishengPrize;
    this.tvYuanPrize = tvYuanPrize;
    this.tvYuePrize = tvYuePrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideEverydayHongbaoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideEverydayHongbaoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_everyday_hongbao_huanyihuan_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideEverydayHongbaoTaskBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      // Order decides the reported ID: if img_task_icon1 and tv_go1 are both absent, the message
      // names img_task_icon1, because the break happens before tv_go1 is looked up.
      id = R.id.img_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_huanyihuan1;
      // findViewById's generic result is cast to NoDoubleClickImageView at this assignment, so a
      // plain ImageView under img_huanyihuan1 throws ClassCastException instead of the
      // missing-view message.
      NoDoubleClickImageView exchangeImage = rootView.findViewById(id);
      if (exchangeImage == null) {
        break missingId;
      }

      id = R.id.img_task_icon1;
      SimpleDraweeView taskIconImage = rootView.findViewById(id);
      if (taskIconImage == null) {
        break missingId;
      }

      id = R.id.ll_card1;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_prize1;
      TextView cardPrizeText = rootView.findViewById(id);
      if (cardPrizeText == null) {
        break missingId;
      }

      id = R.id.tv_go1;
      NoDoubleClickTextView goText = rootView.findViewById(id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.tv_task_des1;
      TextView taskDesText = rootView.findViewById(id);
      if (taskDesText == null) {
        break missingId;
      }

      id = R.id.tv_task_prize1;
      TextView taskPrizeText = rootView.findViewById(id);
      if (taskPrizeText == null) {
        break missingId;
      }

      id = R.id.tv_task_tisheng;
      // tv_task_tisheng, tv_tisheng_prize and tv_yue_prize must be BinTextView, while
      // tv_yuan_prize is only a TextView. Changing a widget's type in the layout breaks the
      // matching cast at run time.
      BinTextView taskTishengText = rootView.findViewById(id);
      if (taskTishengText == null) {
        break missingId;
      }

      id = R.id.tv_task_title1;
      TextView taskTitleText = rootView.findViewById(id);
      if (taskTitleText == null) {
        break missingId;
      }

      id = R.id.tv_tisheng_prize;
      BinTextView tvTishengPrize = rootView.findViewById(id);
      if (tvTishengPrize == null) {
        break missingId;
      }

      id = R.id.tv_yuan_prize;
      TextView tvYuanPrize = rootView.findViewById(id);
      if (tvYuanPrize == null) {
        break missingId;
      }

      id = R.id.tv_yue_prize;
      BinTextView tvYuePrize = rootView.findViewById(id);
      if (tvYuePrize == null) {
        break missingId;
      }

      // The root is cast last, after every lookup succeeds, so a missing child is reported by name
      // before any wrong root type can show up as ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new GuideEverydayHongbaoTaskBinding((LinearLayout) rootView, cardLayout, cardPrizeText,
          closeImage, contentLayout, exchangeImage, goText, taskDesText, taskIconImage,
          taskPrizeText, taskTishengText, taskTitleText, tvTishengPrize, tvYuanPrize, tvYuePrize);
    }
    // id still holds the ID whose lookup returned null, e.g. R.id.tv_go1 when every earlier lookup
    // succeeded. getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
