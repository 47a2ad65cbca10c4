/*
 * Binds the activity_task_five_sign layout into one object whose public final fields hold its
 * eighteen required views, among them two separate lists, a scroll container and a pull-to-refresh
 * wrapper. Callers either inflate, which creates the tree and passes it to bind, or call bind on a
 * tree they already have. bind looks the views up in a fixed order, stops at the first absent one
 * and reports its resource name.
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

public final class TaskFiveSignBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. getRoot returns it, and every other field's
   * view was found within it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imgBg;

  @NonNull
  public final SimpleDraweeView ivCpl;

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

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvSign1;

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

  @NonNull
  public final TitleView vTitle;

  /**
   * Only bind calls this, after checking each argument for null, so every field is set once an
   * instance escapes.
   */
  private TaskFiveSignBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView imgBg,
      @NonNull SimpleDraweeView ivCpl, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull LinearLayout layoutFu, @NonNull LinearLayout llHuan, @NonNull LinearLayout llOpen,
      @NonNull RelativeLayout reTask, @NonNull RecyclerView rvSign, @NonNull RecyclerView rvSign1,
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
    this.rvSign1 = rvSign1;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFiveSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFiveSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested, because adding is done
    // separately below. Passing the parent still lets the inflater build the root's layout params
    // for it.
    View root = inflater.inflate(R.layout.activity_task_five_sign, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFiveSignBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup. id is overwritten before each
    // search, so after a break it names exactly the missing view. If, say, ll_huan is absent, the
    // checks stop there, id equals R.id.ll_huan, and ll_open onward are never searched.
    missingId: {
      id = R.id.img_bg;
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

      // rv_sign1 is a separate id from rv_sign, so the layout must contain two RecyclerViews.
      // Finding one does not satisfy the other.
      id = R.id.rv_sign1;
      RecyclerView rvSign1 = rootView.findViewById(id);
      if (rvSign1 == null) {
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

      // Runs only after all eighteen views were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new TaskFiveSignBinding((RelativeLayout) rootView, imgBg, ivCpl, layRefresh, layoutFu,
          llHuan, llOpen, reTask, rvSign, rvSign1, tvCplDes, tvCplPrize, tvCplTitle, tvGo, tvNum,
          tvTaskCard, tvTips, vScroll, vTitle);
    }
    // Converts the failed id to its full resource name for the message. The failure is signalled
    // as a NullPointerException rather than by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
