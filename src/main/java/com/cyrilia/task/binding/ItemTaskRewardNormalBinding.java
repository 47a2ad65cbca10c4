/*
 * Loads the item_task_reward_normal layout, whose root is a RelativeLayout, and holds typed
 * references to its card, five text views and a top view. bind checks the ids in order and binds
 * layout_card through IncludeCardMoneyBinding. It returns a binding only when every view is found,
 * and otherwise throws a NullPointerException naming the first missing id. The root is exposed
 * both by getRoot and as rootLayout.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemTaskRewardNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from the layout_card view, so the card's own children are checked by
   * IncludeCardMoneyBinding.bind.
   */
  @NonNull
  public final IncludeCardMoneyBinding layoutCard;

  @NonNull
  public final TextView tvGet;

  /**
   * Filled from R.id.tv_get1; the field name differs from the id.
   */
  @NonNull
  public final TextView tvGetSecond;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as plain View, so any view class under view_top is accepted.
   */
  @NonNull
  public final View viewTop;

  private ItemTaskRewardNormalBinding(@NonNull RelativeLayout root,
      @NonNull IncludeCardMoneyBinding layoutCard, @NonNull TextView tvGet,
      @NonNull TextView tvGetSecond, @NonNull TextView tvIndex, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle, @NonNull RelativeLayout rootLayout, @NonNull View viewTop) {
    this.root = root;
    this.layoutCard = layoutCard;
    this.tvGet = tvGet;
    this.tvGetSecond = tvGetSecond;
    this.tvIndex = tvIndex;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.rootLayout = rootLayout;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskRewardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRewardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent, and false makes inflate return the item root
    // itself. Attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_reward_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRewardNormalBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each lookup so that a break reports the view that failed. For example, if
    // tv_index is absent, layout_card, tv_get and tv_get1 pass, id holds R.id.tv_index, and the
    // message names tv_index.
    missingId: {
      id = R.id.layout_card;
      View layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }
      // A view missing inside the card fails here in the nested bind, before tv_get and the ids
      // after it are checked.
      IncludeCardMoneyBinding binding_layoutCard = IncludeCardMoneyBinding.bind(layoutCard);

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_get1;
      TextView tvGetSecond = rootView.findViewById(id);
      if (tvGetSecond == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast assigns no id; a root that is not a RelativeLayout throws ClassCastException
      // here, after tv_title passes and before view_top is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new ItemTaskRewardNormalBinding((RelativeLayout) rootView, binding_layoutCard, tvGet,
          tvGetSecond, tvIndex, tvMoney, tvTitle, rootLayout, viewTop);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
