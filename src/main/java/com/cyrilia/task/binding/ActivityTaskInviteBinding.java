/*
 * Holds typed, final references to views in the activity_task_invite layout, whose root is a
 * RelativeLayout. Callers can inflate the layout through either inflate method, both of which end
 * in bind, or they can pass an already inflated root straight to bind. Bind looks up each required
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * built instance never holds a null view. After construction the fields are never reassigned.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrilia.task.newtreasurebox.widget.AutoPollRecyclerView;
import com.landario.common_dealer.widget.TitleView;

public final class ActivityTaskInviteBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and exposed through getRoot, so callers get it typed
   * as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imgActivity;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final SimpleDraweeView ivTop;

  @NonNull
  public final SwipeRefreshLayout layRefresh;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llJiangli;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout reTopBanner;

  @NonNull
  public final AutoPollRecyclerView rvPoll;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardZong;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTodayNumber;

  @NonNull
  public final TextView tvTodayZong;

  @NonNull
  public final TextView tvTwo;

  /**
   * Bound to the view with id v_scroll, so unlike most fields its name does not follow its id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound to id v_title; like scrollView, its name differs from its id.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Private, so bind is the only way to build an instance. Bind calls it only after every lookup
   * has returned a non-null view, and the arguments are stored without further checks.
   */
  private ActivityTaskInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView imgActivity, @NonNull ImageView ivGo,
      @NonNull SimpleDraweeView ivTop, @NonNull SwipeRefreshLayout layRefresh,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llJiangli, @NonNull LinearLayout llReward,
      @NonNull LinearLayout llToday, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout reTopBanner, @NonNull AutoPollRecyclerView rvPoll,
      @NonNull TextView tvCopy, @NonNull TextView tvId, @NonNull TextView tvOne,
      @NonNull TextView tvReward, @NonNull TextView tvRewardZong, @NonNull TextView tvRule,
      @NonNull TextView tvThree, @NonNull TextView tvTips, @NonNull TextView tvTodayNumber,
      @NonNull TextView tvTodayZong, @NonNull TextView tvTwo, @NonNull NestedScrollView scrollView,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.imgActivity = imgActivity;
    this.ivGo = ivGo;
    this.ivTop = ivTop;
    this.layRefresh = layRefresh;
    this.llContent = llContent;
    this.llCopy = llCopy;
    this.llJiangli = llJiangli;
    this.llReward = llReward;
    this.llToday = llToday;
    this.llTop = llTop;
    this.reTopBanner = reTopBanner;
    this.rvPoll = rvPoll;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvOne = tvOne;
    this.tvReward = tvReward;
    this.tvRewardZong = tvRewardZong;
    this.tvRule = tvRule;
    this.tvThree = tvThree;
    this.tvTips = tvTips;
    this.tvTodayNumber = tvTodayNumber;
    this.tvTodayZong = tvTodayZong;
    this.tvTwo = tvTwo;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. This holds because bind casts the root
   * to that type before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null root, the inflater does not turn the XML root's layout
   * attributes into layout params, so whichever container later adds the view supplies defaults.
   */
  @NonNull
  public static ActivityTaskInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. attachToRoot is
    // always false here, and any attaching happens in the next lines.
    View root = inflater.inflate(R.layout.activity_task_invite, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskInviteBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so that once the block is left by a break it holds the id of
    // the view that was not found.
    int id;
    // Labelled block: a break jumps past the return to the error path below, so the method either
    // returns a complete binding or throws.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the first one in this order is reported.
      id = R.id.img_activity;
      SimpleDraweeView imgActivity = rootView.findViewById(id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      SimpleDraweeView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      SwipeRefreshLayout layRefresh = rootView.findViewById(id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_jiangli;
      LinearLayout llJiangli = rootView.findViewById(id);
      if (llJiangli == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = rootView.findViewById(id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = rootView.findViewById(id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.re_top_banner;
      RelativeLayout reTopBanner = rootView.findViewById(id);
      if (reTopBanner == null) {
        break missingId;
      }

      id = R.id.rv_poll;
      AutoPollRecyclerView rvPoll = rootView.findViewById(id);
      if (rvPoll == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_zong;
      TextView tvRewardZong = rootView.findViewById(id);
      if (tvRewardZong == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_today_number;
      TextView tvTodayNumber = rootView.findViewById(id);
      if (tvTodayNumber == null) {
        break missingId;
      }

      id = R.id.tv_today_zong;
      TextView tvTodayZong = rootView.findViewById(id);
      if (tvTodayZong == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.v_scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.v_title;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout,
      // even when every id was found.
      return new ActivityTaskInviteBinding((RelativeLayout) rootView, imgActivity, ivGo, ivTop,
          layRefresh, llContent, llCopy, llJiangli, llReward, llToday, llTop, reTopBanner, rvPoll,
          tvCopy, tvId, tvOne, tvReward, tvRewardZong, tvRule, tvThree, tvTips, tvTodayNumber,
          tvTodayZong, tvTwo, scrollView, titleView);
    }
    // Turns the numeric id into its resource name. For example, if tv_rule is absent, the block
    // breaks with id equal to R.id.tv_rule, and the message ends with a name of the form
    // package:id/tv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
