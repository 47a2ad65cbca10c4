/*
 * Holds the views of one item_top_up layout under a LinearLayout root: a NoDoubleClickFrameLayout,
 * an ImageView, a NoDoubleClickImageButton, an inner LinearLayout and four TextViews. inflate
 * builds the tree and hands it to bind, which checks eight ids in a fixed order. bind either
 * returns a binding whose fields are all non-null or throws a NullPointerException naming the
 * first missing id.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickFrameLayout;
import com.landario.common_dealer.widget.NoDoubleClickImageButton;
import com.dravibex.daniao.R;

public final class ItemTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDoubleClickFrameLayout flBgItemTopUp;

  @NonNull
  public final ImageView ivHotItemTopUp;

  @NonNull
  public final NoDoubleClickImageButton ivQuestionItemTopUp;

  /**
   * A second LinearLayout distinct from rootView; it is found by id under the root, while rootView
   * is the root itself.
   */
  @NonNull
  public final LinearLayout llVipItemTopUp;

  @NonNull
  public final TextView tvMinuteItemTopUp;

  @NonNull
  public final TextView tvMoneyItemTopUp;

  @NonNull
  public final TextView tvOldMoneyItemTopUp;

  @NonNull
  public final TextView tvVipItemTopUp;

  private ItemTopUpBinding(@NonNull LinearLayout rootView,
      @NonNull NoDoubleClickFrameLayout flBgItemTopUp, @NonNull ImageView ivHotItemTopUp,
      @NonNull NoDoubleClickImageButton ivQuestionItemTopUp, @NonNull LinearLayout llVipItemTopUp,
      @NonNull TextView tvMinuteItemTopUp, @NonNull TextView tvMoneyItemTopUp,
      @NonNull TextView tvOldMoneyItemTopUp, @NonNull TextView tvVipItemTopUp) {
    this.rootView = rootView;
    this.flBgItemTopUp = flBgItemTopUp;
    this.ivHotItemTopUp = ivHotItemTopUp;
    this.ivQuestionItemTopUp = ivQuestionItemTopUp;
    this.llVipItemTopUp = llVipItemTopUp;
    this.tvMinuteItemTopUp = tvMinuteItemTopUp;
    this.tvMoneyItemTopUp = tvMoneyItemTopUp;
    this.tvOldMoneyItemTopUp = tvOldMoneyItemTopUp;
    this.tvVipItemTopUp = tvVipItemTopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; adding the view to it is left to the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared and the first null stops the rest, so with
    // both fl_bg_item_top_up and tv_vip_item_top_up missing only fl_bg_item_top_up is reported.
    missingId: {
      id = R.id.fl_bg_item_top_up;
      NoDoubleClickFrameLayout flBgItemTopUp = rootView.findViewById(id);
      if (flBgItemTopUp == null) {
        break missingId;
      }

      id = R.id.iv_hot_item_top_up;
      ImageView ivHotItemTopUp = rootView.findViewById(id);
      if (ivHotItemTopUp == null) {
        break missingId;
      }

      id = R.id.iv_question_item_top_up;
      NoDoubleClickImageButton ivQuestionItemTopUp = rootView.findViewById(id);
      if (ivQuestionItemTopUp == null) {
        break missingId;
      }

      id = R.id.ll_vip_item_top_up;
      LinearLayout llVipItemTopUp = rootView.findViewById(id);
      if (llVipItemTopUp == null) {
        break missingId;
      }

      id = R.id.tv_minute_item_top_up;
      TextView tvMinuteItemTopUp = rootView.findViewById(id);
      if (tvMinuteItemTopUp == null) {
        break missingId;
      }

      id = R.id.tv_money_item_top_up;
      TextView tvMoneyItemTopUp = rootView.findViewById(id);
      if (tvMoneyItemTopUp == null) {
        break missingId;
      }

      id = R.id.tv_old_money_item_top_up;
      TextView tvOldMoneyItemTopUp = rootView.findViewById(id);
      if (tvOldMoneyItemTopUp == null) {
        break missingId;
      }

      id = R.id.tv_vip_item_top_up;
      TextView tvVipItemTopUp = rootView.findViewById(id);
      if (tvVipItemTopUp == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // LinearLayout, even though every child was found.
      return new ItemTopUpBinding((LinearLayout) rootView, flBgItemTopUp, ivHotItemTopUp,
          ivQuestionItemTopUp, llVipItemTopUp, tvMinuteItemTopUp, tvMoneyItemTopUp,
          tvOldMoneyItemTopUp, tvVipItemTopUp);
    }
    // Only reachable by break; id then names the failing lookup, and getResourceName resolves it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
