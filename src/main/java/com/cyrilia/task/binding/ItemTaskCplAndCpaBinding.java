/*
 * Binds the item_task_cpl_and_cpa layout: a LinearLayout root with text views tv_date, tv_des,
 * tv_money, tv_status and tv_tag, and LinearLayouts ll_top and v_root. The view with id
 * layout_card is not kept as a View but wrapped in an IncludeCardMoneyBinding, so its text view is
 * reached through includeCard. Bind checks ids in a fixed order and throws a NullPointerException
 * naming the first one missing.
 */
package com.cyrilia.task.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrilia.task.R;

public final class ItemTaskCplAndCpaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Its root is the view with id layout_card, and its tvCard is
   * looked up inside that view.
   */
  @NonNull
  public final IncludeCardMoneyBinding includeCard;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  /**
   * Looked up by id v_root, so it is not the root unless the root itself carries that id.
   */
  @NonNull
  public final LinearLayout vRoot;

  private ItemTaskCplAndCpaBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCardMoneyBinding includeCard, @NonNull LinearLayout llTop,
      @NonNull TextView tvDate, @NonNull TextView tvDes, @NonNull TextView tvMoney,
      @NonNull TextView tvStatus, @NonNull TextView tvTag, @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.includeCard = includeCard;
    this.llTop = llTop;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCplAndCpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCplAndCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_cpl_and_cpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCplAndCpaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_card;
      // Found as a plain View because the nested bind checks its concrete type by casting it to
      // LinearLayout.
      View layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }
      // Can throw on its own. If layout_card exists but has no tv_card inside it, the message
      // names tv_card rather than layout_card, and no later id here is checked.
      IncludeCardMoneyBinding includeCard = IncludeCardMoneyBinding.bind(layoutCard);

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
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

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.v_root;
      LinearLayout vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      return new ItemTaskCplAndCpaBinding((LinearLayout) rootView, includeCard, llTop, tvDate,
          tvDes, tvMoney, tvStatus, tvTag, vRoot);
    }
    // id still holds the last lookup tried, for example R.id.tv_money if every view before it was
    // found. Failures in the nested bind never reach this point because they throw directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
