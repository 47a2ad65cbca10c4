/*
 * Binds the task item layout, a LinearLayout holding a button, three text views and a divider,
 * into one holder with final fields. The inflate overloads create the layout and optionally attach
 * it, then call bind. bind checks the children one at a time in declaration order and stops at the
 * first id it cannot find, reporting that id in a NullPointerException. Callers can read the
 * fields without null checks, because an instance exists only after all five were found.
 */
package com.dravibex.daniao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.widget.NoDoubleClickButton;
import com.dravibex.daniao.R;

/**
 * 赚话费页面 任务item
 */
public final class EarnPhoneBillTaskItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NoDoubleClickButton btnGoItemEarnPhoneBillTask;

  @NonNull
  public final TextView tvContentItemEarnPhoneBillTask;

  @NonNull
  public final TextView tvTimeItemEarnPhoneBillTask;

  @NonNull
  public final TextView tvTitleItemEarnPhoneBillTask;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View vDividerItemEarnPhoneBillTask;

  private EarnPhoneBillTaskItemBinding(@NonNull LinearLayout root,
      @NonNull NoDoubleClickButton btnGoItemEarnPhoneBillTask,
      @NonNull TextView tvContentItemEarnPhoneBillTask,
      @NonNull TextView tvTimeItemEarnPhoneBillTask,
      @NonNull TextView tvTitleItemEarnPhoneBillTask,
      @NonNull View vDividerItemEarnPhoneBillTask) {
    this.root = root;
    this.btnGoItemEarnPhoneBillTask = btnGoItemEarnPhoneBillTask;
    this.tvContentItemEarnPhoneBillTask = tvContentItemEarnPhoneBillTask;
    this.tvTimeItemEarnPhoneBillTask = tvTimeItemEarnPhoneBillTask;
    this.tvTitleItemEarnPhoneBillTask = tvTitleItemEarnPhoneBillTask;
    this.vDividerItemEarnPhoneBillTask = vDividerItemEarnPhoneBillTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EarnPhoneBillTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarnPhoneBillTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view separately keeps the parent's layout parameters
    // while leaving the attach decision to the flag.
    View root = inflater.inflate(R.layout.item_earn_phone_bill_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarnPhoneBillTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives two exits. A return when every view is found, or a break to the
    // throw below, which reads the id left by the failed lookup.
    missingId: {
      id = R.id.btn_go_item_earn_phone_bill_task;
      NoDoubleClickButton btnGoItemEarnPhoneBillTask = rootView.findViewById(id);
      if (btnGoItemEarnPhoneBillTask == null) {
        break missingId;
      }

      id = R.id.tv_content_item_earn_phone_bill_task;
      TextView tvContentItemEarnPhoneBillTask = rootView.findViewById(id);
      if (tvContentItemEarnPhoneBillTask == null) {
        break missingId;
      }

      id = R.id.tv_time_item_earn_phone_bill_task;
      TextView tvTimeItemEarnPhoneBillTask = rootView.findViewById(id);
      if (tvTimeItemEarnPhoneBillTask == null) {
        break missingId;
      }

      id = R.id.tv_title_item_earn_phone_bill_task;
      TextView tvTitleItemEarnPhoneBillTask = rootView.findViewById(id);
      if (tvTitleItemEarnPhoneBillTask == null) {
        break missingId;
      }

      id = R.id.v_divider_item_earn_phone_bill_task;
      View vDividerItemEarnPhoneBillTask = rootView.findViewById(id);
      if (vDividerItemEarnPhoneBillTask == null) {
        break missingId;
      }

      // Reached only after all five lookups gave non-null results, which satisfies the
      // constructor's non-null parameters.
      return new EarnPhoneBillTaskItemBinding((LinearLayout) rootView, btnGoItemEarnPhoneBillTask,
          tvContentItemEarnPhoneBillTask, tvTimeItemEarnPhoneBillTask,
          tvTitleItemEarnPhoneBillTask, vDividerItemEarnPhoneBillTask);
    }
    // If the button and the title were both missing, this names only the button, since its lookup
    // runs first and the rest are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
