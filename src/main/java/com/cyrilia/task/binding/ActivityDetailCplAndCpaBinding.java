/*
 * Holds direct references to the views of the activity_detail_cpl_and_cpa layout so callers reach
 * them as fields. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up 24 child views by resource ID in a fixed order and hands them, with the root, to the
 * private constructor. Every field is final and set once, so one binding describes exactly one
 * inflated tree. If any looked-up view is absent, bind throws instead of returning a partial
 * binding, and the message names the first missing ID.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.cyrilia.task.widget.MyDragView;
import com.cyrilia.task.widget.MyProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityDetailCplAndCpaBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, whose return type
   * is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.et_text. Field names differ from the XML IDs used by bind's locals, so
   * thirdLayout comes from ll3, dragView from reView and titleView from v_title.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final SimpleDraweeView chongbangImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout noPhoneLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final MyProgressView progressView;

  @NonNull
  public final RecyclerView re1;

  @NonNull
  public final RecyclerView re2;

  @NonNull
  public final RecyclerView re3;

  @NonNull
  public final MyDragView dragView;

  @NonNull
  public final RelativeLayout rewardChargeLayout;

  @NonNull
  public final RelativeLayout rewardRushLayout;

  @NonNull
  public final RelativeLayout rewardTaskLayout;

  /**
   * Looked up from R.id.rv_data. It is a separate list from re1, re2 and re3.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView chargeText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView rushText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleView titleView;

  /**
   * Private so that instances are created only by bind, after every lookup has succeeded.
   * Arguments are stored as given. Their order must match the call in bind exactly, because
   * several share a type, such as five TextViews in a row, and a swap would still compile.
   */
  private ActivityDetailCplAndCpaBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView backgroundImage,
      @NonNull SimpleDraweeView chongbangImage, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout noPhoneLayout,
      @NonNull LinearLayout topLayout, @NonNull MyProgressView progressView,
      @NonNull RecyclerView re1, @NonNull RecyclerView re2, @NonNull RecyclerView re3,
      @NonNull MyDragView dragView, @NonNull RelativeLayout rewardChargeLayout,
      @NonNull RelativeLayout rewardRushLayout, @NonNull RelativeLayout rewardTaskLayout,
      @NonNull RecyclerView dataList, @NonNull TextView bindText, @NonNull TextView chargeText,
      @NonNull TextView rewardText, @NonNull TextView rushText, @NonNull TextView timeText,
      @NonNull NestedScrollView scrollView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backgroundImage = backgroundImage;
    this.chongbangImage = chongbangImage;
    this.refreshLayout = refreshLayout;
    this.thirdLayout = thirdLayout;
    this.bottomLayout = bottomLayout;
    this.noPhoneLayout = noPhoneLayout;
    this.topLayout = topLayout;
    this.progressView = progressView;
    this.re1 = re1;
    this.re2 = re2;
    this.re3 = re3;
    this.dragView = dragView;
    this.rewardChargeLayout = rewardChargeLayout;
    this.rewardRushLayout = rewardRushLayout;
    this.rewardTaskLayout = rewardTaskLayout;
    this.dataList = dataList;
    this.bindText = bindText;
    this.chargeText = chargeText;
    this.rewardText = rewardText;
    this.rushText = rushText;
    this.timeText = timeText;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  /**
   * Covariant override of ViewBinding.getRoot. It returns the concrete RelativeLayout, so callers
   * need no cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a standalone tree. With no parent, the root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityDetailCplAndCpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added through
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ActivityDetailCplAndCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root's layout_* attributes
    // resolve against the parent's LayoutParams type. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_detail_cpl_and_cpa, parent, false);
    // Attaching happens after inflation and before bind, so bind always works on the root alone.
    // addView places the root last among the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, including one inflated elsewhere.
   * findViewById searches the root itself and its whole subtree.
   */
  @NonNull
  public static ActivityDetailCplAndCpaBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is set before every lookup, so after a break it
    // names the view that was missing.
    int id;
    // Labeled block used as a single exit. Any failed lookup breaks out to the error path below,
    // and only a fully successful pass reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both et_text and tv_time
      // were missing, only et_text would be reported.
      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_chongbang;
      SimpleDraweeView imgChongbang = rootView.findViewById(id);
      if (imgChongbang == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_no_phone;
      LinearLayout llNoPhone = rootView.findViewById(id);
      if (llNoPhone == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressView;
      MyProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.re1;
      RecyclerView re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.re2;
      RecyclerView re2 = rootView.findViewById(id);
      if (re2 == null) {
        break missingId;
      }

      id = R.id.re3;
      RecyclerView re3 = rootView.findViewById(id);
      if (re3 == null) {
        break missingId;
      }

      id = R.id.reView;
      MyDragView reView = rootView.findViewById(id);
      if (reView == null) {
        break missingId;
      }

      id = R.id.rl_reward_charge;
      RelativeLayout rlRewardCharge = rootView.findViewById(id);
      if (rlRewardCharge == null) {
        break missingId;
      }

      id = R.id.rl_reward_rush;
      RelativeLayout rlRewardRush = rootView.findViewById(id);
      if (rlRewardRush == null) {
        break missingId;
      }

      id = R.id.rl_reward_task;
      RelativeLayout rlRewardTask = rootView.findViewById(id);
      if (rlRewardTask == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_rush;
      TextView tvRush = rootView.findViewById(id);
      if (tvRush == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // The cast assumes the layout's root is a RelativeLayout. If bind is given a root of another
      // type, it fails here with ClassCastException, after all the lookups have passed.
      return new ActivityDetailCplAndCpaBinding((RelativeLayout) rootView, etText, imgBg,
          imgChongbang, layRefresh, ll3, llBottom, llNoPhone, llTop, progressView, re1, re2, re3,
          reView, rlRewardCharge, rlRewardRush, rlRewardTask, dataList, tvBind, tvCharge, tvReward,
          tvRush, tvTime, vScroll, vTitle);
    }
    // getResourceName gives the full package:type/entry form of the missing ID. For example, the
    // name ends in id/v_title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here turns a mismatch between layout and binding into an immediate failure at bind
    // time, rather than a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
