/*
 * Collects the views of the lottery screen, including a nested binding for the included title bar,
 * in one object with final fields. inflate builds the layout from its resource and optionally
 * attaches it, then bind does all the lookups. bind resolves the title include first and turns it
 * into its own binding, then checks four linear layouts, the lottery view, the refresh layout and
 * two text views in that order. It returns the binding only if none is missing, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravibex.daniao.R;
import com.dravibex.daniao.custom.LotteryView;

public final class LotteryActivityBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * A separate binding object built from the included title view, not a View itself.
   */
  @NonNull
  public final IncludedTitleBinding includedTitle;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LotteryView lotteryView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvTipLottery;

  private LotteryActivityBinding(@NonNull RelativeLayout root,
      @NonNull IncludedTitleBinding includedTitle, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird,
      @NonNull LinearLayout llFourth, @NonNull LotteryView lotteryView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPrize,
      @NonNull TextView tvTipLottery) {
    this.root = root;
    this.includedTitle = includedTitle;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llFourth = llFourth;
    this.lotteryView = lotteryView;
    this.refreshLayout = refreshLayout;
    this.tvPrize = tvPrize;
    this.tvTipLottery = tvTipLottery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LotteryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root even when a
    // parent is passed. That is the view bind expects.
    View root = inflater.inflate(R.layout.activity_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On success the method returns from inside this block. A break carries control to the throw
    // with id set to the lookup that failed.
    missingId: {
      id = R.id.included_title;
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      // Built right after the include is found and before ll_first is looked up. Anything thrown
      // while binding the title therefore leaves this method before the remaining lookups run.
      IncludedTitleBinding binding_includedTitle = IncludedTitleBinding.bind(includedTitle);

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.ll_fourth;
      LinearLayout llFourth = rootView.findViewById(id);
      if (llFourth == null) {
        break missingId;
      }

      id = R.id.lottery_view;
      LotteryView lotteryView = rootView.findViewById(id);
      if (lotteryView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_tip_lottery;
      TextView tvTipLottery = rootView.findViewById(id);
      if (tvTipLottery == null) {
        break missingId;
      }

      // Receives the nested title binding rather than the raw include view, and every argument
      // here has passed its null check.
      return new LotteryActivityBinding((RelativeLayout) rootView, binding_includedTitle, llFirst,
          llSecond, llThird, llFourth, lotteryView, refreshLayout, tvPrize, tvTipLottery);
    }
    // For example, if the include is present but ll_third is missing, the title binding is built,
    // ll_first and ll_second pass, and the message names ll_third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
