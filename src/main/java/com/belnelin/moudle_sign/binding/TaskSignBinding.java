/*
 * Binds the layout R.layout.activity_task_sign, whose root is a RelativeLayout, and exposes
 * eighteen child views found by id. These include two SimpleDraweeViews, a SwipeRefreshLayout, a
 * NestedScrollView, a RecyclerView, a TitleView, several LinearLayouts and a RelativeLayout, and
 * eight TextViews. Both inflate overloads build the tree and pass it to bind, which checks every
 * id once in a fixed order and constructs the object only when all are present. Unlike the
 * LinearLayout-rooted bindings there is no container field; the root is reached only through
 * getRoot. All fields are final and point into the single tree handed to bind.
 */
package com.belnelin.moudle_sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;
import com.belnelin.moudle_sign.R;

public final class TaskSignBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * SimpleDraweeView is a Fresco view; Fresco must be initialized before this layout is inflated.
   */
  @NonNull
  public final SimpleDraweeView imgBg;

  @NonNull
  public final SimpleDraweeView ivCpl;

  /**
   * Held so callers can control the pull-to-refresh state.
   */
  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout layoutFu;

  @NonNull
  public final LinearLayout llHuan;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final RelativeLayout reTask;

  /**
   * Only located here. An adapter and layout manager must still be set by the caller before items
   * appear.
   */
  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final TextView tvBgNum;

  @NonNull
  public final TextView tvCplDes;

  @NonNull
  public final TextView tvCplPrize;

  @NonNull
  public final TextView tvCplTitle;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTaskCard;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final NestedScrollView vScroll;

  /**
   * TitleView comes from the common_dealer widget package, not from the Android framework.
   */
  @NonNull
  public final TitleView vTitle;

  /**
   * Private with nineteen parameters in the same order as the fields, so bind is the only place
   * instances are made and every reference is already non-null.
   */
  private TaskSignBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView imgBg,
      @NonNull SimpleDraweeView ivCpl, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull LinearLayout layoutFu, @NonNull LinearLayout llHuan, @NonNull LinearLayout llOpen,
      @NonNull RelativeLayout reTask, @NonNull RecyclerView rvSign, @NonNull TextView tvBgNum,
      @NonNull TextView tvCplDes, @NonNull TextView tvCplPrize, @NonNull TextView tvCplTitle,
      @NonNull TextView tvGo, @NonNull TextView tvNum, @NonNull TextView tvTaskCard,
      @NonNull TextView tvTips, @NonNull NestedScrollView vScroll, @NonNull TitleView vTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.ivCpl = ivCpl;
    this.layRefresh = layRefresh;
    this.layoutFu = layoutFu;
    this.llHuan = llHuan;
    this.llOpen = llOpen;
    this.reTask = reTask;
    this.rvSign = rvSign;
    this.tvBgNum = tvBgNum;
    this.tvCplDes = tvCplDes;
    this.tvCplPrize = tvCplPrize;
    this.tvCplTitle = tvCplTitle;
    this.tvGo = tvGo;
    this.tvNum = tvNum;
    this.tvTaskCard = tvTaskCard;
    this.tvTips = tvTips;
    this.vScroll = vScroll;
    this.vTitle = vTitle;
  }

  /**
   * Returns exactly the view passed to bind, which is what an Activity or parent should display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from it without attaching.
    // attachToParent true relies on the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSignBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eighteen lookups, so breaking out of this block always leaves
    // the id that returned null. Ids are checked from img_bg through v_title, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.img_bg;
      // The typed assignment casts the result, so a view under img_bg of a class other than
      // SimpleDraweeView throws ClassCastException instead of reaching the missing-id path.
      SimpleDraweeView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_cpl;
      SimpleDraweeView ivCpl = rootView.findViewById(id);
      if (ivCpl == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      // findViewById searches rootView and all its descendants. The SwipeRefreshLayout and the
      // views nested inside it are found the same way as direct children.
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.layout_fu;
      LinearLayout layoutFu = rootView.findViewById(id);
      if (layoutFu == null) {
        break missingId;
      }

      id = R.id.ll_huan;
      LinearLayout llHuan = rootView.findViewById(id);
      if (llHuan == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.re_task;
      RelativeLayout reTask = rootView.findViewById(id);
      if (reTask == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = rootView.findViewById(id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.tv_bg_num;
      TextView tvBgNum = rootView.findViewById(id);
      if (tvBgNum == null) {
        break missingId;
      }

      id = R.id.tv_cpl_des;
      TextView tvCplDes = rootView.findViewById(id);
      if (tvCplDes == null) {
        break missingId;
      }

      id = R.id.tv_cpl_prize;
      TextView tvCplPrize = rootView.findViewById(id);
      if (tvCplPrize == null) {
        break missingId;
      }

      id = R.id.tv_cpl_title;
      TextView tvCplTitle = rootView.findViewById(id);
      if (tvCplTitle == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_task_card;
      TextView tvTaskCard = rootView.findViewById(id);
      if (tvTaskCard == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The NestedScrollView is looked up by id like any child, even if other listed views sit
      // inside it.
      id = R.id.v_scroll;
      NestedScrollView vScroll = rootView.findViewById(id);
      if (vScroll == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout, but
      // contains every id, therefore throws ClassCastException here rather than the
      // NullPointerException below.
      return new TaskSignBinding((RelativeLayout) rootView, imgBg, ivCpl, layRefresh, layoutFu,
          llHuan, llOpen, reTask, rvSign, tvBgNum, tvCplDes, tvCplPrize, tvCplTitle, tvGo, tvNum,
          tvTaskCard, tvTips, vScroll, vTitle);
    }
    // The failing id becomes its full resource name, so a missing tv_tips, for example, produces a
    // message ending in package:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
