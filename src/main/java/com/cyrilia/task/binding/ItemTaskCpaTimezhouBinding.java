/*
 * Binds the item_task_cpa_timezhou layout, a RelativeLayout row with a nested card include and
 * many labelled parts, to one object per inflated row. bind checks sixteen ids in a fixed order
 * and stops with an exception at the first that is absent. The included card is first found as a
 * plain view, then given its own IncludeCardMoneyBinding, and the resulting object becomes
 * cardLayout. The root is exposed both through getRoot and as the container field.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemTaskCpaTimezhouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; it is assigned from the root, not looked up by
   * id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgHot;

  /**
   * Holds the child binding of the view found under layout_card rather than a view itself; the
   * card's inner views are reached through it.
   */
  @NonNull
  public final IncludeCardMoneyBinding cardLayout;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llHot;

  /**
   * Typed LinearLayout and found under R.id.rlTimeline; the layout must declare a LinearLayout
   * there or the assignment fails.
   */
  @NonNull
  public final LinearLayout rlTimeline;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvHotLineBottom;

  @NonNull
  public final TextView tvHotLineTop;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTopLine;

  @NonNull
  public final TextView tvYuan;

  private ItemTaskCpaTimezhouBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView imgHot,
      @NonNull IncludeCardMoneyBinding cardLayout, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llHot, @NonNull LinearLayout rlTimeline,
      @NonNull TextView tvBottomLine, @NonNull TextView tvDate, @NonNull TextView tvDes,
      @NonNull TextView tvDot, @NonNull TextView tvHotLineBottom, @NonNull TextView tvHotLineTop,
      @NonNull TextView tvMoney, @NonNull TextView tvRight, @NonNull TextView tvTag,
      @NonNull TextView tvToday, @NonNull TextView tvTopLine, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.container = container;
    this.imgHot = imgHot;
    this.cardLayout = cardLayout;
    this.llBg = llBg;
    this.llHot = llHot;
    this.rlTimeline = rlTimeline;
    this.tvBottomLine = tvBottomLine;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvDot = tvDot;
    this.tvHotLineBottom = tvHotLineBottom;
    this.tvHotLineTop = tvHotLineTop;
    this.tvMoney = tvMoney;
    this.tvRight = tvRight;
    this.tvTag = tvTag;
    this.tvToday = tvToday;
    this.tvTopLine = tvTopLine;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCpaTimezhouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCpaTimezhouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false every time; attachment, when asked for, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_cpa_timezhou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCpaTimezhouBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set for the error message.
    int id;
    // Ids are checked from img_hot through tv_yuan in the order below, so the reported id is the
    // first absent one in that sequence.
    missingId: {
      id = R.id.img_hot;
      ImageView imgHot = rootView.findViewById(id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.layout_card;
      // Kept as a plain View so the null check runs before anything is handed to the included
      // binding.
      View layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it acts on the card even when a later id turns out
      // to be missing and the whole bind throws.
      IncludeCardMoneyBinding cardLayout = IncludeCardMoneyBinding.bind(layoutCard);

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = rootView.findViewById(id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.rlTimeline;
      LinearLayout rlTimeline = rootView.findViewById(id);
      if (rlTimeline == null) {
        break missingId;
      }

      id = R.id.tvBottomLine;
      TextView tvBottomLine = rootView.findViewById(id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_hot_line_bottom;
      TextView tvHotLineBottom = rootView.findViewById(id);
      if (tvHotLineBottom == null) {
        break missingId;
      }

      id = R.id.tv_hot_line_top;
      TextView tvHotLineTop = rootView.findViewById(id);
      if (tvHotLineTop == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTopLine;
      TextView tvTopLine = rootView.findViewById(id);
      if (tvTopLine == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all sixteen
      // lookups have succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      // Argument order follows the constructor, not the lookup order: container and imgHot come
      // before cardLayout.
      return new ItemTaskCpaTimezhouBinding((RelativeLayout) rootView, container, imgHot,
          cardLayout, llBg, llHot, rlTimeline, tvBottomLine, tvDate, tvDes, tvDot, tvHotLineBottom,
          tvHotLineTop, tvMoney, tvRight, tvTag, tvToday, tvTopLine, tvYuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
